/*
 * Column names shared by the provider's schema and its readers; the user table is created from
 * USER_COLUMNS.
 */
package com.galvimex.twitternetcolib.db;

/**
 * Columns read from the TwitterProvider tables.
 */
public final class TwitterUserColumns {
	/** Every column: the same projection reads the users and the request cache. */
	public static final String[] PROJECTION = null;

	/**
	 * Joined with commas into CREATE TABLE without types, which SQLite accepts; the last two
	 * columns hold the token pair, and Preferences.getUserId finds the user by matching
	 * TWITTERUSER_OAUTH_TOKEN against the stored token.
	 */
	static final String[] USER_COLUMNS = new String[] { "id", "id_str", "screen_name", "name", "location", "description",
			"url", "lang", "created_at", "time_zone", "utc_offset", "profile_image_url", "profile_image_url_https",
			"profile_background_image_url", "profile_background_image_url_https", "profile_background_color",
			"profile_link_color", "profile_text_color", "profile_sidebar_border_color", "profile_sidebar_fill_color",
			"profile_background_tile", "profile_use_background_image", "default_profile", "default_profile_image",
			"statuses_count", "favourites_count", "followers_count", "friends_count", "listed_count", "following",
			"follow_request_sent", "notifications", "protected", "verified", "contributors_enabled", "geo_enabled",
			"show_all_inline_media", "is_translator", "TWITTERUSER_OAUTH_TOKEN", "TWITTERUSER_OAUTH_TOKEN_SECRET" };
}
