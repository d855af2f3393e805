/*
 * Holds view id constants; the readable names at the end are aliases for raw ids, while webView,
 * image, text, time, list and title carry their own values.
 */
package com.galvimex.twitternetcolib;

public final class ViewIds {
	/**
	 * Raw ids are listed in no numeric order; only their values matter to findViewById.
	 */
	public static final int viewId7f0e00a1 = 0x7f0e00a1;
	public static final int viewId7f0e00a3 = 0x7f0e00a3;
	public static final int viewId7f0e00a4 = 0x7f0e00a4;
	public static final int viewId7f0e00a2 = 0x7f0e00a2;
	public static final int viewId7f0e0023 = 0x7f0e0023;
	public static final int viewId7f0e009c = 0x7f0e009c;
	public static final int viewId7f0e0175 = 0x7f0e0175;
	public static final int viewId7f0e00a0 = 0x7f0e00a0;
	public static final int viewId7f0e00ac = 0x7f0e00ac;
	public static final int viewId7f0e0008 = 0x7f0e0008;
	public static final int viewId7f0e0094 = 0x7f0e0094;
	public static final int viewId7f0e0095 = 0x7f0e0095;
	public static final int viewId7f0e0097 = 0x7f0e0097;
	public static final int viewId7f0e0096 = 0x7f0e0096;
	public static final int viewId7f0e0079 = 0x7f0e0079;
	public static final int viewId7f0e00ae = 0x7f0e00ae;
	public static final int viewId7f0e0093 = 0x7f0e0093;
	public static final int viewId7f0e0012 = 0x7f0e0012;
	public static final int viewId7f0e016e = 0x7f0e016e;
	public static final int viewId7f0e0047 = 0x7f0e0047;
	public static final int viewId7f0e01b0 = 0x7f0e01b0;
	public static final int viewId7f0e00a6 = 0x7f0e00a6;
	public static final int viewId7f0e00a5 = 0x7f0e00a5;
	public static final int viewId7f0e001b = 0x7f0e001b;
	public static final int viewId7f0e00ad = 0x7f0e00ad;
	public static final int viewId7f0e016c = 0x7f0e016c;
	public static final int viewId7f0e009e = 0x7f0e009e;
	public static final int viewId7f0e001f = 0x7f0e001f;
	public static final int viewId7f0e0020 = 0x7f0e0020;
	public static final int viewId7f0e0098 = 0x7f0e0098;
	public static final int viewId7f0e0021 = 0x7f0e0021;
	public static final int viewId7f0e009a = 0x7f0e009a;
	public static final int viewId7f0e016d = 0x7f0e016d;
	public static final int viewId7f0e00a8 = 0x7f0e00a8;
	public static final int viewId7f0e00a7 = 0x7f0e00a7;
	/**
	 * TwitterConnexionActivity finds its WebView by this id inside LayoutIds.mainLayout.
	 */
	public static final int webView = 0x7f0e00a9;
	public static final int image = 0x7f0e0015;
	public static final int viewId7f0e000a = 0x7f0e000a;
	public static final int text = 0x7f0e0090;
	public static final int time = 0x7f0e009f;
	public static final int list = 0x7f0e0019;
	public static final int title = 0x7f0e0061;
	/**
	 * Each alias copies a raw constant above, so the alias and the raw name always compare equal.
	 */
	public static final int viewIdSwitcher = viewId7f0e00a0;
	public static final int viewIdLoginButton = viewId7f0e00a1;
	public static final int viewIdLoginLayout = viewId7f0e00a2;
	public static final int viewIdNewItemsNotif = viewId7f0e00a3;
	public static final int viewIdProgress = viewId7f0e00a4;
	public static final int viewIdFollowButton = viewId7f0e00a5;
	public static final int viewIdUnfollowButton = viewId7f0e00a6;
	public static final int viewIdClose = viewId7f0e0093;
	public static final int viewIdReply = viewId7f0e0094;
	public static final int viewIdRetweet = viewId7f0e0095;
	public static final int viewIdFavorite = viewId7f0e0096;
	public static final int viewIdShare = viewId7f0e0097;
	public static final int screenName = viewId7f0e0098;
}
