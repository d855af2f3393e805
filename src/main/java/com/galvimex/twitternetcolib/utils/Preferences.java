package com.galvimex.twitternetcolib.utils;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.galvimex.twitternetcolib.db.TwitterProvider;

/**
 * The Twitter account stored on the device: the access token pair that AccessTokenTask saves in the
 * default preferences, and the id of the user verified with it.
 */
public final class Preferences {

	public static String getToken(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("oauth_token", "");
	}

	public static String getTokenSecret(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("oauth_token_secret", "");
	}

	public static String getAccessToken(Context context) {
		return getToken(context);
	}

	public static String getAccessTokenSecret(Context context) {
		return getTokenSecret(context);
	}

	/** The id_str of the user verified with the current token, or null. */
	public static String getUserId(Context context) {
		// Returns null when there is no cursor or no user row matches the current token.
		String userId = null;
		Cursor c = context.getContentResolver().query(TwitterProvider.getContentUri(context, "TwitterUser"),
				new String[] { "id_str" }, "TWITTERUSER_OAUTH_TOKEN = ?", new String[] { getToken(context) }, null);
		if (c != null) {
			if (c.moveToFirst()) {
				userId = c.getString(0);
			}
			// Closed only when non-null; a null cursor is simply skipped.
			c.close();
		}
		return userId;
	}
}
