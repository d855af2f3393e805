package com.galvimex.netcoinstagramlib;

/**
 * Layouts of the Instagram login screens.
 */
public final class InstagramLayouts {
    /**
     * An alias of the library's own layout resource.
     */
    public static final int webViewScreen = R.layout.layout_instagram_webview;
}
