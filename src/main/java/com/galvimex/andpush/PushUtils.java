package com.galvimex.andpush;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public final class PushUtils {

	/**
	 * Failures are swallowed; when shouldRegister is false nothing happens at all.
	 */
	public static void registerAlerts(final Context context,String key,
			String registrationId, AlertsListener listener, boolean shouldRegister) {
		if (shouldRegister) {
			try {
				new RegisterAlertsTask(context, listener, registrationId, key).execute();
			} catch (Exception e) {}
		}
	}

	public static int getVersionCode(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
			return pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Own package should always be found, so a miss is treated as fatal.
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Startup sequence: ensure Play Services, obtain or reuse a GCM ID, register alerts, then
	 * maybe run the version check. Any exception is silently ignored.
	 */
	public static void init(final Activity context, String senderId,
			String key) {
		try {
			// Check device for Play Services APK.
			boolean installed = true;
			int resultCode = GooglePlayServicesUtil
					.isGooglePlayServicesAvailable(context);
			if (resultCode != ConnectionResult.SUCCESS) {
				installed = false;
				if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
					// DIALOG_SHOWN limits the recoverable-error dialog to one showing per install,
					// even if Play Services stays missing.
					if (!context.getSharedPreferences(
							"GCM_PREFS", Context.MODE_PRIVATE)
							.getBoolean("DIALOG_SHOWN",
									false)) {
						GooglePlayServicesUtil.getErrorDialog(resultCode,
								context, 9000).show();
						SharedPreferences.Editor editor = context.getSharedPreferences(
								"GCM_PREFS",
								Context.MODE_PRIVATE).edit();
						editor.putBoolean("DIALOG_SHOWN",
								true);
						editor.commit();
					}
				}
			}
			if (installed) {
				GoogleCloudMessaging gcm = GoogleCloudMessaging
						.getInstance(context);
				// Check if app was updated; if so, it must clear the
				// registration ID
				// since the existing regID is not guaranteed to work with the
				// new app version.
				String registrationId = GcmPrefs.getRegistrationId(context);
				if (!TextUtils.isEmpty(registrationId)) {
					int savedVersion = context.getSharedPreferences(
							"GCM_PREFS", Context.MODE_PRIVATE)
							.getInt("registrationIdVersion",
									-1);
					int currentVersion = getVersionCode(context);
					// A version change makes the saved ID unusable; setting IS_REGISTERED to -1
					// and clearing the ID forces a fresh GCM registration.
					if (savedVersion != currentVersion) {
						// IS_REGISTERED to -1 so we will register to alerts the
						// new registrationId
						SharedPreferences.Editor editor = context.getSharedPreferences(
								"GCM_PREFS",
								Context.MODE_PRIVATE).edit();
						editor.putInt("IS_REGISTERED", -1);
						editor.commit();
						registrationId = null;
					}
					// else: ok, registrationId exists and the version is the
					// correct
				}

				if (TextUtils.isEmpty(registrationId)) {
					// no registrationId found in preferences so try to get one
					// from google
					RegisterGcmTask registerGcmTask = new RegisterGcmTask(gcm,
							context, senderId, key);
					registerGcmTask.execute(null, null, null);
				} else {
					// The registrationId already exist in prefs so just register
					// to alerts if necessary
					boolean register = context.getSharedPreferences(
							"GCM_PREFS", Context.MODE_PRIVATE)
							.getInt("IS_REGISTERED", -1) <= 0;
					if (register) {
						registerAlerts(context, key, registrationId, null, true);
					}
				}
			}

			// Check if the version check is due
			long currentTime = com.foxykeep.datadroid.network.TimeUtils.getTimestamp();
			long lastCheckTime = context.getSharedPreferences(
					"GCM_PREFS", Context.MODE_PRIVATE)
					.getLong("lastVersionCheck", -1L);
			Resources resources = context.getResources();
			// Both times come from the same clock source, and the interval is in its units. On
			// first run lastCheckTime is -1, so the check runs whenever enabled.
			if (resources.getBoolean(ResBoolIds.VERSION_CHECK_ENABLED)
					&& (currentTime - lastCheckTime) > resources
							.getInteger(ResIntIds.VERSION_CHECK_INTERVAL)) {
				// Check if Version is ok or show dialog
				CheckVersionTask task = new CheckVersionTask(key, context);
				task.execute();
			}
		} catch (Exception e) {}
	}

	/**
	 * @param activity
	 * @return true if an optional update dialog was shown
	 */
	static boolean checkVersion(Activity activity, int minVersion,
			int currentVersion, String updateUrl) {
		try {
			PackageInfo packageInfo = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0);

			int versionCode = packageInfo.versionCode;
			if (versionCode < currentVersion) {
				// New version of the app available
				boolean isUpgradeRequired = minVersion > versionCode;
				showUpdateDialog(activity, isUpgradeRequired, updateUrl);
				// Returns true only for an optional update; a required update or an up-to-date app
				// returns false.
				return !isUpgradeRequired;
			}
		} catch (Exception ex) {
		}
		return false;
	}

	private static void showUpdateDialog(Activity activity,
			boolean isUpgradeRequired, String updateUrl) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity)
					.setTitle(ResStringIds.UPDATE_TITLE)
					.setPositiveButton(ResStringIds.UPDATE_BUTTON,
							new OpenStoreListener(updateUrl, activity))
					.setCancelable(true);
			if (isUpgradeRequired) {
				builder.setMessage(ResStringIds.UPDATE_REQUIRED_MESSAGE);
				// For a required update, cancelling the dialog finishes the activity, so the user
				// cannot continue without updating.
				builder.setOnCancelListener(new FinishOnCancelListener(activity));
			} else {
				builder.setMessage(ResStringIds.UPDATE_OPTIONAL_MESSAGE);
				builder.setNegativeButton(ResStringIds.LATER_BUTTON,
						new DismissClickListener());
			}
			builder.create().show();
		} catch (Exception e) {}
	}
}
