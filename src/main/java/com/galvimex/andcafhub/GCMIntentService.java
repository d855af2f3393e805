/*
 * Turns push intents into system notifications. When the extras hold a regular message, it parses
 * the "content" extra as JSON into a PushAlert and posts a notification whose text is the alert
 * and whose tap opens SplashActivity. Devices at Honeycomb or later use the platform
 * Notification.Builder, adding the big-text style from Jelly Bean on, while older ones use the
 * support-library builder. Finally, the intent is handed back to GCMReceiver.
 */
package com.galvimex.andcafhub;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.galvimex.andpush.PushAlert;
import com.galvimex.andpush.ResStringIds;

import java.util.Random;

import org.json.JSONObject;

public class GCMIntentService extends IntentService {

	public GCMIntentService() {
		super("GCMIntentService");
	}

	@SuppressLint("NewApi")
	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			// Send errors, deleted-message notices and any other message type fall through here
			// without posting anything.
			if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				// If it's a regular GCM message, do some work.
				Intent interfaceIntent = new Intent(this, SplashActivity.class);

				try {
					// The payload must be a JSON object string stored under "content". A missing
					// or malformed value throws, and the catch below then ends handling with no
					// notification shown.
					JSONObject payload = new JSONObject(
							intent.getStringExtra("content"));
					PushAlert alert = new PushAlert(payload);
					Intent addedIntent = null;
					if (this != null) {
						addedIntent = null;
					}
					Intent notifyIntent = addedIntent != null ? addedIntent
							: interfaceIntent;
					String contentTitle = getString(ResStringIds.notificationTitle);

					// Both branches build the same notification. The split only picks the platform
					// builder where it exists, and below Jelly Bean it skips the platform big-text
					// style.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						Notification.Builder mBuilder = new Notification.Builder(
								this);
						mBuilder.setContentTitle(contentTitle);
						mBuilder.setAutoCancel(true);
						mBuilder.setSmallIcon(R.drawable.ic_app);
						mBuilder.setLargeIcon(BitmapFactory.decodeResource(
								getResources(), R.drawable.ic_app));
						mBuilder.setContentText(alert.alert);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							Notification.BigTextStyle style = new Notification.BigTextStyle();
							style.bigText(alert.alert);
							mBuilder.setStyle(style);
						}

						mBuilder.setContentIntent(PendingIntent.getActivity(
								this, 0, notifyIntent, 0));

						mBuilder.setDefaults(Notification.DEFAULT_ALL);
						Notification notification = mBuilder.getNotification();
						NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						// Each notification gets a random id, so a new push adds a notification
						// instead of replacing the previous one, unless two ids happen to match.
						notificationManager.notify(new Random().nextInt(),
								notification);
					} else {

						// On releases before Honeycomb the support builder is used, and its
						// build() call produces the Notification.
						android.support.v4.app.NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
								this);
						mBuilder.setContentTitle(contentTitle);
						mBuilder.setAutoCancel(true);
						mBuilder.setSmallIcon(R.drawable.ic_app);
						mBuilder.setLargeIcon(BitmapFactory.decodeResource(
								getResources(), R.drawable.ic_app));
						mBuilder.setContentText(alert.alert);

						NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
						style.bigText(alert.alert);
						mBuilder.setStyle(style);
						mBuilder.setContentIntent(PendingIntent.getActivity(
								this, 0, notifyIntent, 0));

						mBuilder.setDefaults(Notification.DEFAULT_ALL);
						Notification notification = mBuilder.build();
						NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.notify(new Random().nextInt(),
								notification);
					}
				} catch (Exception e) {

				}

			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GCMReceiver.completeWakefulIntent(intent);

	}
}
