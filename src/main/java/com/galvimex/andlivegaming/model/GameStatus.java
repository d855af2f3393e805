package com.galvimex.andlivegaming.model;

/**
 * Game status
 */
public enum GameStatus {
    /**
     * Unlike QuestionType, these constants hold no label string, so only their names identify
     * them.
     */
    IN_PROGRESS, // Game still running
    FINISHED, // Game is finished
    UNDEFINED, // Not defined yet
    UPCOMING // Game is not yet started
}
