package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Interface to instantiate home
 */
public interface HomeIntentProvider {

    /**
     * Get intent for home
     *
     * @return Intent to start the home activity
     */
    Intent getHomeIntent();
}
