package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Interface to provide the league modification intent
 */
public interface ModifyLeagueProvider {

    /**
     * Get intent to modify a league
     *
     * @return Intent to the league modification activity
     */
    Intent getModifyLeagueIntent();
}
