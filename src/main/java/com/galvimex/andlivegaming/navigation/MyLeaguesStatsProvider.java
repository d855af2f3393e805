package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Implemented by the hosting context so Navigator.openMyLeaguesStats can start the leagues stats
 * screen.
 */
public interface MyLeaguesStatsProvider {

    /**
     * Get intent to the user's leagues stats
     *
     * @return Intent to the leagues stats activity
     */
    Intent getMyLeaguesStatsIntent();
}
