package com.foxykeep.datadroid.b;

/**
 * Implemented by the application: called when the server says the user's session is over.
 */
public interface a_2 {

    /**
     * Called on the main thread by WorkerService when a result carries IS_LOGGED_OUT.
     */
    void aW();
}
