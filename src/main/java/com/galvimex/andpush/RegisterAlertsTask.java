/*
 * Background task that registers the device for alerts with the server and records the outcome in
 * GcmPrefs as IS_REGISTERED 1 or 0. When the ALERTS_DISABLED resource flag is true, no request is
 * made and 0 is stored. PushUtils.init starts registration again while IS_REGISTERED is at most 0.
 */
package com.galvimex.andpush;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galvimex.andpush.workers.RegisterManualAlertsNSApi;

final class RegisterAlertsTask extends AsyncTask<Void, Void, Boolean> {
	final Context context;
	final AlertsListener listener;
	final String registrationId;
	final String key;

	RegisterAlertsTask(final Context context, final AlertsListener listener,
			final String registrationId, String key) {
		super();
		this.context = context;
		this.listener = listener;
		this.registrationId = registrationId;
		this.key = key;
	}

	@Override
	protected final Boolean doInBackground(final Void... params) {
		return registerAlerts();
	}

	private Boolean registerAlerts() {
		try {
			if (context == null) {
				return Boolean.FALSE;
			}

			if (!context.getResources().getBoolean(
					ResBoolIds.ALERTS_DISABLED)) {
				// Create the bundle for the register to alerts
				Bundle bundle = new Bundle();
				bundle.putString("KEY", key);

				RegisterManualAlertsNSApi registerManualAlertsNSApi = new RegisterManualAlertsNSApi(
						context);
				Bundle resultBundle = registerManualAlertsNSApi.start(bundle);
				if (resultBundle != null
						&& resultBundle.getBoolean("result")) {
					// Alerts registered for manual requests so put IS_REGISTERED to 1.
					GcmPrefs.setRegistered(context, true);
					if (listener != null) {
					}
				} else {
					// registration on alerts failed
					GcmPrefs.setRegistered(context, false);						
				}
			} else {
				// Alerts disabled 
				GcmPrefs.setRegistered(context, false);					
			}
		} catch (Exception e) {
			return Boolean.FALSE;
		}
		// TRUE means only that no exception occurred, so a failed or disabled registration still
		// returns TRUE. A null context or a thrown exception gives FALSE.
		return Boolean.TRUE;
	}
}
