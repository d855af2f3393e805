package com.galvimex.andlivegaming.model;

/**
 * Question status values as the API writes them (see GameStatus).
 */
public final class QuestionStatus {

    /**
     * This is the exact upper-case text; compare it with equals.
     */
    public static final String UPCOMING = "UPCOMING";

    private QuestionStatus() {
    }
}
