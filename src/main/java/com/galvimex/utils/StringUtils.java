package com.galvimex.utils;

/**
 * Text of a number that may be missing.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String valueOrDefault(int value, String defaultValue) {
        // Same rule as ProgressDialogs: negative values give the default, zero does not.
        return ProgressDialogs.valueOrDefault(value, defaultValue);
    }
}
