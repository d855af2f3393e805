package com.galvimex.andlivegaming;

/**
 * String resource ids of the game: the API base URLs.
 */
public final class StringIds {

    /**
     * These are ids, not URLs; resolve them through Resources.getString.
     */
    public static final int baseUrl = R.string.lg_mobileBaseUrl;
    public static final int fayeUrl = R.string.lg_fayeUrl;
}
