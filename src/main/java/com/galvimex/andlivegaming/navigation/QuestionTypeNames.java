/*
 * Maps a question type code to its localized display name from string resources.
 */
package com.galvimex.andlivegaming.navigation;

import android.content.Context;

import com.galvimex.andlivegaming.StringResources;

public final class QuestionTypeNames {

    /**
     * @param pContext context
     * @param pQuestionType question type
     * @return proper name
     */
    public static String getQuestionTypeName(final Context pContext, final String pQuestionType) {
        // Matches MCQ, PREDICTION, FORECAST and POLL exactly, case included; any other code, or a
        // null context, gives null. A null type with a non-null context throws
        // NullPointerException, since equals is called on it.
        if (pContext != null) {
            if (pQuestionType.equals("MCQ")) {
                return pContext.getString(StringResources.question_type_mcq);
            } else if (pQuestionType.equals("PREDICTION")) {
                return pContext.getString(StringResources.question_type_prediction);
            } else if (pQuestionType.equals("FORECAST")) {
                return pContext.getString(StringResources.question_type_forecast);
            } else if (pQuestionType.equals("POLL")) {
                return pContext.getString(StringResources.question_type_poll);
            }
        }
        return null;
    }
}
