/*
 * String resource ids for the update dialog's title, messages and buttons, and for the toast shown
 * when no store app is found.
 */
package com.galvimex.andpush;

public final class ResStringIds {

	public static final int UPDATE_OPTIONAL_MESSAGE = 2131100299;
	public static final int LATER_BUTTON = 2131100300;
	public static final int NO_STORE_MESSAGE = 2131100301;
	public static final int UPDATE_REQUIRED_MESSAGE = 2131100302;
	public static final int UPDATE_BUTTON = 2131100303;
	public static final int UPDATE_TITLE = 2131100304;

	/**
	 * These three ids come from a generated R class in another package, so they follow that
	 * package's resource build rather than fixed numbers.
	 */
	public static final int UNREGISTER_ALERTS_URL = com.galvimex.andcafhub.R.string.push_unregister_alerts_url;
	public static final int UPDATE_TAGS_URL = com.galvimex.andcafhub.R.string.push_update_tags_url;
	public static final int notificationTitle = com.galvimex.andcafhub.R.string.notificationTitle;

	public static final int UNUSED_STRING_1 = 2131100318;
	public static final int UNUSED_STRING_2 = 2131100324;
	public static final int UNUSED_STRING_3 = 2131100355;
	public static final int UNUSED_STRING_4 = 2131100357;
	public static final int UNUSED_STRING_5 = 2131100358;
}
