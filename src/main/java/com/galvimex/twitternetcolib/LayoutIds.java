/*
 * Maps layout resource ids to constants; the second group gives readable aliases that point at the
 * same values, so either name selects the same layout.
 */
package com.galvimex.twitternetcolib;

public final class LayoutIds {
	public static final int layout7f03002f = 0x7f03002f;
	public static final int layout7f030030 = 0x7f030030;
	public static final int layout7f030031 = 0x7f030031;
	public static final int layout7f03006f = 0x7f03006f;
	
	public static final int layout7f030070 = 0x7f030070;
	public static final int layout7f030071 = 0x7f030071;
	public static final int layout7f030072 = 0x7f030072;
	public static final int layout7f03009b = 0x7f03009b;
	public static final int layout7f03009c = 0x7f03009c;
	/**
	 * The activity's content view; TwitterConnexionActivity expects it to contain the WebView with
	 * id ViewIds.webView.
	 */
	public static final int mainLayout = 0x7f0300c5;
	public static final int layout7f0300cc = 0x7f0300cc;
	public static final int layout7f0300cd = 0x7f0300cd;

	/**
	 * Aliases copy the raw constants, so changing a raw value moves its alias too.
	 */
	public static final int layoutTweetDetails = layout7f03002f;
	public static final int layoutTweetDetailsNotDialog = layout7f030030;
	public static final int userListItem = layout7f030031;
	public static final int layoutTwitter = layout7f03006f;
	public static final int layoutTwitterHashTag = layout7f030070;
	public static final int layoutTwitterItem = layout7f030071;
	public static final int layoutTwitterWithButtons = layout7f030072;
	public static final int noResultsItem = layout7f03009b;
	public static final int loaderItem = layout7f03009c;
}
