package com.galvimex.netcoinstagramlib.db;

/**
 * Columns declarations for the InstagramUser table.
 */
public final class InstagramUserColumns {
	/**
	 * Projection used by InstagramUserStore. Names must match the columns created by
	 * InstagramDatabaseHelper.
	 */
	public final static String[] columns = new String[] {
		"id",
		"name",
		"screen_name",
		"profile_image_url",
		"INSTAGRAMUSER_OAUTH_TOKEN",
		"website",
		"bio"
	};
}
