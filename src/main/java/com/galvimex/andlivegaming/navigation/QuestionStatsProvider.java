package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Interface to provide the question stats intent
 */
public interface QuestionStatsProvider {

    /**
     * Get intent for the question stats
     *
     * @return Intent to start the question stats activity
     */
    Intent getQuestionStatsIntent();
}
