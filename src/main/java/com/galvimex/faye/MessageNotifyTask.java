/*
 * AsyncTask carrying one channel name and JSON payload. Its doInBackground passes them to the
 * owning FayeClient's dispatchMessage, so listeners run on a background thread.
 */
package com.galvimex.faye;

import android.os.AsyncTask;

import org.json.JSONObject;

final class MessageNotifyTask extends AsyncTask {

	final FayeClient owner;
	final String channelName;
	final JSONObject payload;

	MessageNotifyTask(FayeClient client, String channel, JSONObject data) {
		owner = client;
		channelName = channel;
		payload = data;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		owner.dispatchMessage(channelName, payload);
		return null;
	}

}
