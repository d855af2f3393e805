/*
 * Application object that acts as several navigation and tracking providers and listens for
 * real-time messages from FayeClient. After registerNetcoApp adds it as a listener, onMessage
 * reads each message's "type". Depending on the mode set through setFayeStatus, it either posts a
 * notification that opens the matching game screen or opens that screen at once, and in both cases
 * it alerts the user with vibration and sound. START_EVENT messages subscribe to the event's
 * channel in any mode. It also caches analytics trackers by code and supplies the question, badge
 * and home intents.
 */
package com.galvimex.andcafhub;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.foxykeep.datadroid.b.c;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.galvimex.andcafhub.abstracts.TrackerProvider;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andlivegaming.abstracts.Refreshable;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.BadgeInterfaceProvider;
import com.galvimex.andlivegaming.navigation.HomeProvider;
import com.galvimex.andlivegaming.navigation.Navigator;
import com.galvimex.andlivegaming.navigation.NetcoAppRegistrar;
import com.galvimex.andlivegaming.navigation.ProfileHelper;
import com.galvimex.andlivegaming.navigation.QuestionDetailProvider;
import com.galvimex.faye.FayeClient;
import com.galvimex.faye.MessageListener;

import java.util.HashMap;

import org.json.JSONObject;

public class NetcoApplication extends MultiDexApplication
		implements
			com.foxykeep.datadroid.b.a_2,
			MessageListener,
			TrackerProvider,
			Refreshable,
			BadgeInterfaceProvider,
			HomeProvider,
			QuestionDetailProvider,
			NetcoAppRegistrar {
	/**
	 * Backs the Refreshable contract. isRefreshing returns false until refresh() is first called
	 * and true from then on.
	 */
	private boolean debugFlag = false;
	/**
	 * Id for the next notification posted by onMessage. It starts at 1 and goes up after each
	 * post, so notifications from one process get distinct ids and don't replace each other.
	 */
	private int notificationId = 1;
	// 1: messages become notifications, 0: screens are opened directly
	private int fayeStatus = 2;
	// Google Analytics
	HashMap<String, Tracker> trackers = new HashMap<String, Tracker>();

	private MediaPlayer questionSound;

	@Override
	public void onCreate() {
		super.onCreate();
		// MediaPlayer.create returns null when the sound can't be loaded, and alertQuestion checks
		// for that before playing.
		questionSound = MediaPlayer.create(this, R.raw.sound_question);

	}

	/**
	 * The starting value 2 matches neither mode, so until this is called with 0 or 1, onMessage
	 * acts only on START_EVENT. Any other value behaves the same way.
	 */
	public final void setFayeStatus(int status) {
		Log.d("FAYEStatus", String.valueOf(status));
		fayeStatus = status;
	}

	@Override
	public void registerNetcoApp() {
		Log.d("FAYE", "registerNetcoApp");
		// FayeClient keeps only a weak reference to each listener. The Application object lives as
		// long as the process, so this listener stays reachable.
		FayeClient.addListener(this, this);
	}

	@Override
	public final void aW() {
		Context context = getApplicationContext();
		clearNotifications();
		ProfileHelper.logout(context, true);
	}

	public final void clearNotifications() {
		c.i(this).removeAll();
	}

	@Override
	public void onMessage(String channelName, JSONObject data) {
		// Called from FayeClient.dispatchMessage, which MessageNotifyTask runs on an AsyncTask
		// background thread. A message with no "type" matches none of the cases below and is
		// ignored.
		String type = data.optString("type");
		Intent notificationIntent = null;

		if (fayeStatus == 1) {
			if ("START_QUESTION".equals(type)) {
				Bundle args = new Bundle();
				args.putParcelable("question",
						new Question(data.optJSONObject("question")));
				// Each notification intent carries the extras its target screen reads: the parsed
				// Question here, and below either the trophy id or the question and event ids.
				notificationIntent = GameConnectIntents.lgQuestionIntent(this);
				notificationIntent.putExtras(args);
				ApiHelper.showNotification(this, notificationIntent,
						getString(R.string.gc_new_question), notificationId);
				notificationId++;
				alertQuestion();
			} else if ("EARNED_TROPHY".equals(type)) {
				notificationIntent = GameConnectIntents.lgBadgeIntent(this);
				notificationIntent.putExtra("trophy_id",
						data.optString("trophy_id"));
				ApiHelper.showNotification(this, notificationIntent,
						getString(R.string.gc_new_trophie), notificationId);
				notificationId++;
				alertQuestion();
			} else if ("QUESTION_SCORE".equals(type)) {
				notificationIntent = GameConnectIntents.lgResultIntent(this);
				notificationIntent.putExtra("question_id",
						data.optString("question_id"));
				notificationIntent.putExtra("event_id",
						data.optString("event_id"));
				ApiHelper.showNotification(this, notificationIntent,
						getString(R.string.gc_result_available), notificationId);
				notificationId++;
				alertQuestion();
			}
		} else if (fayeStatus == 0) {
			if ("START_QUESTION".equals(type)) {
				// In direct mode the user is alerted first, and then the screen is opened
				// immediately with the same extras a notification would carry.
				alertQuestion();
				Bundle eventBundle = new Bundle();
				eventBundle.putParcelable("question",
						new Question(data.optJSONObject("question")));
				Navigator.openQuestionDetail(this, eventBundle);
			} else if ("EARNED_TROPHY".equals(type)) {
				alertQuestion();

				Bundle eventBundle = new Bundle();
				eventBundle.putString("trophy_id", data.optString("trophy_id"));
				Navigator.openBadgeInterface(this, eventBundle);
			} else if ("QUESTION_SCORE".equals(type)) {
				alertQuestion();
				notificationIntent = GameConnectIntents.lgResultIntent(this);
				// Starting an activity from the application context, outside any activity,
				// requires FLAG_ACTIVITY_NEW_TASK.
				notificationIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
				notificationIntent.putExtra("question_id",
						data.optString("question_id"));
				notificationIntent.putExtra("event_id",
						data.optString("event_id"));
				startActivity(notificationIntent);
			}
		}
		// Runs after the mode checks, whatever fayeStatus is. FayeClient.subscribe ignores a
		// channel path it already holds, so a repeated path is subscribed only once.
		if ("START_EVENT".equals(type)) {
			FayeClient
					.subscribe(
							this,
							ApiHelper
									.buildEventPath(
											this,
											new Event(data
													.optJSONObject("event"))));
		}
	}

	/**
	 * Vibrates for 500 ms when a vibrator service exists, and plays the single MediaPlayer created
	 * in onCreate, which every alert reuses.
	 */
	private void alertQuestion() {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(500);
		}

		if (questionSound != null) {
			questionSound.start();
		}
	}

	@Override
	public Intent getQuestionDetailIntent() {
		return GameConnectIntents.lgQuestionIntent(this);
	}

	@Override
	public Intent getBadgeInterfaceIntent() {
		return GameConnectIntents.lgBadgeIntent(this);
	}

	@Override
	public Intent getHome() {
		return GameConnectIntents.lgLoginIntent(this);
	}

	@Override
	public final boolean isRefreshing() {
		return debugFlag;
	}

	@Override
	public final void refresh() {
		debugFlag = true;
	}

	@Override
	public final synchronized Tracker getTracker(String trackingCode) {
		if (!trackers.containsKey(trackingCode)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker tracker = analytics.newTracker(trackingCode);
			trackers.put(trackingCode, tracker);
		}
		return trackers.get(trackingCode);
	}
}
