/*
 * Question kinds; each label equals the constant's name except UNDEFINED, whose label is null.
 */
package com.galvimex.andlivegaming.model;

/**
 * Question type
 */
public enum QuestionType {
    PREDICTION("PREDICTION"), FORECAST("FORECAST"), MCQ("MCQ"), POLL("POLL"), UNDEFINED(null);

    private final String label;

    QuestionType(String s) {
        label = s;
    }

    public final String getLabel() {
        return label;
    }
}
