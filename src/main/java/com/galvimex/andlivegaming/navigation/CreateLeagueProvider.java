package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Interface to provide the league creation intent
 */
public interface CreateLeagueProvider {

    /**
     * Get intent to create a league
     *
     * @return Intent to the league creation activity
     */
    Intent getCreateLeagueIntent();
}
