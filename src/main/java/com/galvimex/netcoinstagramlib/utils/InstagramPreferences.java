/*
 * Saves and reads the access token under a single key in the default shared preferences. commit
 * writes synchronously, and getToken returns an empty string when no token was saved.
 */
package com.galvimex.netcoinstagramlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class InstagramPreferences {

	public static void saveToken(final Context context, final String token) {
		final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("instagramToken", token);
		editor.commit();
	}

	public static String getToken(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("instagramToken",
				"");
	}
}
