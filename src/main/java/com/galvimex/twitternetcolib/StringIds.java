/*
 * Integer ids of string resources used by the OAuth flow and the UI, read through
 * Context.getString. Readable names sit beside raw ones, and the last four aliases reuse raw
 * values.
 */
package com.galvimex.twitternetcolib;

public final class StringIds {
	/**
	 * Consumer key and secret are read at startup to build the OAuth consumer.
	 */
	public static final int consumerKey = 0x7f0602b8;
	public static final int consumerSecret = 0x7f0602b9;
	public static final int string7f060289 = 0x7f060289;
	public static final int string7f060224 = 0x7f060224;
	public static final int string7f060225 = 0x7f060225;
	public static final int string7f060240 = 0x7f060240;
	/**
	 * callbackScheme plus callbackSuffix forms the callback scheme; callbackPath follows "://" in
	 * the callback URL.
	 */
	public static final int callbackPath = 0x7f0602df;
	public static final int callbackScheme = 0x7f0602e0;
	public static final int string7f060226 = 0x7f060226;
	public static final int string7f060242 = 0x7f060242;
	public static final int string7f060244 = 0x7f060244;
	/**
	 * First of three provider URLs; the raw ids string7f060299 and string7f0602a0 are passed after
	 * it to the OAuth provider.
	 */
	public static final int requestUrl = 0x7f0602ea;
	public static final int string7f060299 = 0x7f060299;
	public static final int string7f0602a0 = 0x7f0602a0;
	public static final int loadingMessage = 0x7f060279;
	public static final int callbackSuffix = 0x7f06029c;
	public static final int string7f060227 = 0x7f060227;
	public static final int string7f06023e = 0x7f06023e;
	public static final int string7f06023f = 0x7f06023f;
	public static final int string7f06021f = 0x7f06021f;
	public static final int string7f060220 = 0x7f060220;
	public static final int appTitle = 0x7f06023b;
	public static final int string7f060124 = 0x7f060124;
	public static final int string7f060125 = 0x7f060125;
	public static final int string7f060126 = 0x7f060126;
	public static final int string7f060127 = 0x7f060127;
	public static final int string7f060128 = 0x7f060128;
	public static final int string7f060129 = 0x7f060129;
	public static final int stringFollowSuccess = string7f060224;
	public static final int stringFollowError = string7f060225;
	public static final int stringTweetDone = string7f060226;
	public static final int stringTweetError = string7f060227;
}
