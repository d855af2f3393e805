/*
 * Reads the saved language code, or null if unset; URL builders prefer it over the device locale.
 */
package com.galvimex.andlivegaming.data.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public final class LanguagePrefs {

	public static String getSavedLanguage(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("PREFS_LG", 0);
		return prefs.getString("lang", null);
	}
}
