/*
 * Small helpers for device-level values: the Android secure id and a manual-alerts flag.
 */
package com.galvimex.andpush.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

public final class DevicePrefs {

	/**
	 * Method to get the device id
	 * 
	 * @param context
	 * @return the Android id
	 */
	public static String getUUID(final Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Writes to the "PREFS" file, not the "GCM_PREFS" file that the push classes use.
	 */
	public static void setManualAlerts(Context context, boolean manual) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"PREFS", Context.MODE_PRIVATE).edit();
		editor.putBoolean("MANUAL_ALERTS", manual);
		editor.commit();
	}
}
