package com.galvimex.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The shown loading spinner, and the text of a number that may be missing (negative, e.g. -1 for
 * no score). Each has several names that callers use.
 */
public final class ProgressDialogs {

    private ProgressDialogs() {
    }

    /**
     * Shows an indeterminate, cancelable spinner dialog and returns it.
     */
    public static ProgressDialog create(Context context) {
        // Null title and message, indeterminate, and cancelable, so back dismisses it without the
        // caller being told.
        return ProgressDialog.show(context, null, null, true, true);
    }

    /**
     * Other names for create; all of them behave the same.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        return create(context);
    }

    public static ProgressDialog show(Context context) {
        return create(context);
    }

    public static ProgressDialog getLoadingDialog(Context context) {
        return create(context);
    }

    /**
     * The value as text, or defaultValue when the value is negative: 3 gives "3", -1 gives the
     * default.
     */
    public static String valueOrDefault(int value, String defaultValue) {
        // Zero counts as a value: 0 gives "0", not the default.
        return value < 0 ? defaultValue : String.valueOf(value);
    }

    public static String formatOrDefault(int value, String defaultValue) {
        return valueOrDefault(value, defaultValue);
    }

    public static String formatScore(int value, String defaultValue) {
        return valueOrDefault(value, defaultValue);
    }

    public static String format(int value, String defaultValue) {
        return valueOrDefault(value, defaultValue);
    }
}
