package com.galvimex.netcoinstagramlib;

/**
 * Views of the Instagram login screens.
 */
public final class InstagramViewIds {
    /**
     * Follows ViewIds.id00a9, so a change there moves this id too.
     */
    public static final int webView = ViewIds.id00a9;
}
