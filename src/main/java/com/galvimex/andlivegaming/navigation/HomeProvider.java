package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Interface to provide the home intent
 */
public interface HomeProvider {

    /**
     * Get intent for home
     *
     * @return Intent to start the home activity
     */
    Intent getHome();
}
