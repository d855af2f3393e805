package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Interface to provide the question detail intent
 */
public interface QuestionDetailProvider {

    /**
     * Get intent for the question detail
     *
     * @return Intent to start the question detail activity
     */
    Intent getQuestionDetailIntent();
}
