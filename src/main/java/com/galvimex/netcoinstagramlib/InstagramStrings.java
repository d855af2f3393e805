/*
 * Maps each role the Instagram login screens need to a resource id, reusing the shared StringIds
 * entries where one fits; several roles share one id, such as both token URLs and both redirect
 * URIs.
 */
package com.galvimex.netcoinstagramlib;

/**
 * Strings of the Instagram login screens, for the same role as StringIds.
 */
public final class InstagramStrings {
    public static final int activityTitle = R.string.instagram_connexion_title;
    public static final int clientId = StringIds.clientId;
    public static final int clientSecret = StringIds.clientSecret;
    public static final int requestTokenUrl = StringIds.tokenUrl;
    public static final int accessTokenUrl = StringIds.tokenUrl;
    public static final int authorizeUrl = R.string.ig_authorize_url;
    public static final int redirectUri = StringIds.appName;
    public static final int accessTokenRedirectUri = StringIds.appName;
    public static final int loadingMessage = StringIds.string0279;
}
