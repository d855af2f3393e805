package com.galvimex.utils;

import android.content.Intent;

/**
 * Builds the intent that lets the user pick an app to share a text with.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * A plain-text ACTION_SEND of text with the given subject, wrapped in a chooser titled title.
     */
    public static Intent createShareIntent(String text, String title, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The chooser is shown every time, even when the user has a default app for plain-text
        // sends.
        return Intent.createChooser(intent, title);
    }
}
