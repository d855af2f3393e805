/*
 * Maps names to string resource ids: a block of raw numeric ids, then aliases taken from the
 * generated R.string class. Several aliases share a target. For example, clientId and consumerKey
 * both point at instagram_client_id, and clientSecret and consumerSecret both point at
 * instagram_consumer_secret. The alias loading reuses the raw id string0279.
 */
package com.galvimex.netcoinstagramlib;

// Field names carry the resource entry number in hex.
public final class StringIds {
    public static final int string02cd = 2131100365;
    public static final int string02ce = 2131100366;
    public static final int string024b = 2131100235;
    public static final int string024c = 2131100236;
    public static final int string024d = 2131100237;
    /**
     * Both WebView clients parse this string as a URI and compare its host with redirect hosts,
     * and HttpUtils.getCallbackUrl prefixes it to callbackPath, so it needs a scheme and host.
     */
    public static final int appName = 2131100367;
    public static final int string024e = 2131100238;
    public static final int string024f = 2131100239;
    public static final int string02d0 = 2131100368;
    public static final int string02d1 = 2131100369;
    public static final int string0250 = 2131100240;
    public static final int string0251 = 2131100241;
    public static final int string0279 = 2131100281;
    public static final int string0252 = 2131100242;
    public static final int string0245 = 2131100229;
    public static final int string0246 = 2131100230;
    public static final int string02c7 = 2131100359;
    public static final int string0248 = 2131100232;
    /**
     * Appended directly after appName to form the callback URL.
     */
    public static final int callbackPath = 2131100361;
    public static final int string02ca = 2131100362;
    public static final int string0249 = 2131100233;
    public static final int string024a = 2131100234;
    public static final int string02cc = 2131100364;

    // Named strings of the app's resources.
    public static final int tokenUrl = R.string.instagram_token_url;
    public static final int clientId = R.string.instagram_client_id;
    public static final int clientSecret = R.string.instagram_consumer_secret;
    public static final int consumerKey = R.string.instagram_client_id;
    public static final int consumerSecret = R.string.instagram_consumer_secret;
    /**
     * Points at a raw id rather than at an R.string entry.
     */
    public static final int loading = string0279;
    public static final int commentTitle = R.string.instagram_comment_title;
    public static final int commentSend = R.string.instagram_comment_send;
    public static final int emptyComment = R.string.instagram_empty_comment;
    public static final int likesCount = R.string.instagram_likes_count;
    public static final int hasLiked = R.string.ig_has_liked;
    public static final int and = R.string.ig_and;
    public static final int others = R.string.ig_others;
    public static final int other = R.string.ig_other;
    public static final int like = R.string.ig_like;
    public static final int likes = R.string.ig_likes;
    public static final int comment = R.string.ig_comment;
    public static final int comments = R.string.ig_comments;
}
