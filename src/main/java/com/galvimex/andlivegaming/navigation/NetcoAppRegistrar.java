package com.galvimex.andlivegaming.navigation;

/**
 * Interface to register the app
 */
public interface NetcoAppRegistrar {

    /**
     * Called by Navigator.registerNetcoApp2 when the context implements this interface.
     */
    void registerNetcoApp();
}
