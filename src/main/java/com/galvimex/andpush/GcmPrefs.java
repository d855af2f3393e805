package com.galvimex.andpush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All keys live in the "GCM_PREFS" file, which PushUtils also reads directly, so key names must
 * stay in sync.
 */
public final class GcmPrefs {
	
	/**
	 * @param context {@link Context}
	 * @param registered  {@link Boolean}
	 */
	public static void setRegistered(Context context ,boolean registered) {
		SharedPreferences.Editor editor = context.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE).edit();
		// Stored as an int, not a boolean: PushUtils also writes -1, and any value <= 0 means
		// alerts still need registering.
		editor.putInt("IS_REGISTERED", registered ? 1 : 0);
		editor.commit();
	}

	/**
	 * @param context {@link Context}
	 * @param registrationId {@link String}
	 */
	public static void saveRegistrationId(Context context,String registrationId) {
	    SharedPreferences.Editor editor = context.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE).edit();
	    editor.putString("registrationId", registrationId);
	    editor.commit();
	}
	
	/**
	 * @param context {@link Context}
	 * @return {@link String}
	 */
	public static String getRegistrationId(Context context) {
		// Returns null when no ID has been saved yet.
		return context.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE).getString("registrationId", null);
	}
	
	/**
	 * @param context {@link Context}
	 * @param versionCode {@link Integer}
	 */
	public static void saveRegistrationIdVersion(Context context,int versionCode) {
	    SharedPreferences.Editor editor = context.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE).edit();
	    // Compared against the app version code at init; a mismatch discards the saved
	    // registration ID.
	    editor.putInt("registrationIdVersion", versionCode);
	    editor.commit();
	}
}
