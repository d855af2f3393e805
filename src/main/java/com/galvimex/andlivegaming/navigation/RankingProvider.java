package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Interface to instantiate ranking
 */
public interface RankingProvider {

    /**
     * Get intent for ranking
     *
     * @return Intent to start the ranking activity
     */
    Intent getRankingIntent();
}
