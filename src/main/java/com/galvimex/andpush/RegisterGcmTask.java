/*
 * Obtains a GCM registration id for the sender id in the background and starts alert registration
 * with it. It then saves the id and the current app version code in GcmPrefs. PushUtils.init
 * compares that saved version code on each run and drops the id when it differs.
 */
package com.galvimex.andpush;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

final class RegisterGcmTask extends AsyncTask<String, Void, String> {
	final Context context;
	final String senderId;
	final String key;
	final AlertsListener listener;
	final boolean registerAlerts;

	private final GoogleCloudMessaging messaging;

	RegisterGcmTask(final GoogleCloudMessaging messaging,
			final Context context, final String senderId, String key) {
		super();
		this.messaging = messaging;
		this.context = context;
		this.senderId = senderId;
		this.key = key;
		this.listener = null;
		this.registerAlerts = true;
	}

	@Override
	protected final String doInBackground(final String... params) {
		return registerGcm();
	}

	private String registerGcm() {
		String registrationId = null;
		try {
			// A null messaging instance is replaced by the GoogleCloudMessaging singleton for the
			// context.
			final GoogleCloudMessaging messaging = this.messaging == null ? GoogleCloudMessaging.getInstance(context) : this.messaging;
			registrationId = messaging.register(senderId);
			// After gcm completes the registration, register to alerts
			PushUtils.registerAlerts(context, key, registrationId,
					listener, registerAlerts);

			// persist the registration ID - no need to register again.
			GcmPrefs.saveRegistrationId(context, registrationId);
			GcmPrefs.saveRegistrationIdVersion(context, PushUtils.getVersionCode(context));
		} catch (final IOException e) {
			// On IOException nothing is saved and null is returned, so PushUtils.init requests a
			// new id next time.
			e.printStackTrace();
		}
		return registrationId;
	}

	@Override
	protected final void onPostExecute(final String result) {
	}
}
