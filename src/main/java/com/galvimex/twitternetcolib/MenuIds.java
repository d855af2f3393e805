package com.galvimex.twitternetcolib;

public final class MenuIds {

	/**
	 * This is a raw menu resource ID and must track the generated R value.
	 */
	public static final int menu7f0a0055 = 0x7f0a0055;

	/**
	 * The theme of the tweet details dialog: 0 keeps the dialog's default theme.
	 */
	public static final int menuTweetDetails = 0;
}
