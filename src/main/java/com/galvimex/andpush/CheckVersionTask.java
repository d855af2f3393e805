/*
 * Fetches version information off the main thread and, back on the UI thread, hands it to
 * PushUtils.checkVersion, which may show an update dialog. doInBackground passes the key to
 * CheckVersionNSApiWorker and unwraps the Version stored under "result". onPostExecute picks the
 * update URL and records when the check ran.
 */
package com.galvimex.andpush;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvimex.andpush.bo.Version;
import com.galvimex.andpush.workers.CheckVersionNSApiWorker;

final class CheckVersionTask extends AsyncTask<Void, Void, Version> {
	final String key;
	final Activity activity;

	CheckVersionTask(String key, Activity activity) {
		super();
		this.key = key;
		this.activity = activity;
	}

	@Override
	protected final Version doInBackground(Void... params) {
		Bundle bundle = new Bundle();
		bundle.putString("KEY", key);

		CheckVersionNSApiWorker nsApiWorker = new CheckVersionNSApiWorker(
				activity);
		Bundle resultBundle = nsApiWorker.start(bundle);
		return resultBundle != null ? resultBundle
				.<com.galvimex.andpush.bo.Version> getParcelable("result")
				: null;
	}

	@Override
	protected final void onPostExecute(Version version) {
		super.onPostExecute(version);
		if (version != null) {
			String defaultUrl = "market://details?id="
					+ activity.getPackageName();
			String updateUrl;
			if (TextUtils.isEmpty(version.updateUrl)) {
				updateUrl = defaultUrl;
			} else {
				updateUrl = version.updateUrl;
			}
			boolean showed = PushUtils.checkVersion(activity,
					version.minVersion, version.currentVersion, updateUrl);

			// The time is stored only when an optional-update dialog was shown. A required update,
			// or no update, leaves lastVersionCheck unchanged, so PushUtils.init checks again on
			// its next run.
			if (showed) {
				long currentTime = com.foxykeep.datadroid.network.TimeUtils.getTimestamp();
				activity.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE)
						.edit().putLong("lastVersionCheck", currentTime).commit();
			}
		}
	}
}
