/*
 * Finishes an OAuth authorization off the main thread. The task takes the callback Uri and posts
 * its "code", with the client id, secret and redirect address, to the access-token endpoint
 * through the connexion activity. It then stores the returned token and user. onPostExecute runs
 * on the main thread: it closes the activity's loading dialog and finishes the activity, with a
 * result chosen by the flag the background step set.
 */
package com.galvimex.netcoinstagramlib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

import com.galvimex.netcoinstagramlib.bo.InstagramUser;
import com.galvimex.netcoinstagramlib.db.InstagramUserStore;
import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class AccessTokenTask extends AsyncTask<Uri, Void, Void> {

	final String TAG = getClass().getName();
	final InstagramConnexionActivity connexionActivity;

	@Override
	protected final Void doInBackground(final Uri... params) {
		return requestAccessToken(params);
	}

	@Override
	protected final void onPostExecute(final Void result) {
		super.onPostExecute(result);
		if (connexionActivity.mDialog != null && connexionActivity.mDialog.isShowing()) connexionActivity.mDialog.dismiss();
		// RESULT_CONNECTED is set only when the token was retrieved and saved.
		connexionActivity.setResult(tokenSaved ? InstagramConnexionActivity.RESULT_CONNECTED : Activity.RESULT_CANCELED);
		connexionActivity.finish();
	}

	private OAuthConsumer consumer;
	private OAuthProvider provider;
	private SharedPreferences preferences;
	/**
	 * Written by requestAccessToken on the worker thread and read in onPostExecute. AsyncTask
	 * makes fields set in doInBackground visible to onPostExecute, so the read sees the write.
	 */
	private boolean tokenSaved;

	public AccessTokenTask(InstagramConnexionActivity connexionActivity, OAuthConsumer consumer, OAuthProvider provider, SharedPreferences pref) {
		this.connexionActivity = connexionActivity;
		this.consumer = consumer;
		this.provider = provider;
		this.preferences = pref;
	}

	private Void requestAccessToken(Uri... params) {
		// Only the first Uri is used. If the callback has no "code" parameter, getQueryParameter
		// gives null and that is posted as is.
		final Uri uri = params[0];
		final String code = uri.getQueryParameter("code");
		try {
			final String URL = connexionActivity.getString(InstagramStrings.accessTokenUrl);

			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("client_id", connexionActivity.getString(InstagramStrings.clientId)));
			list.add(new BasicNameValuePair("client_secret", connexionActivity.getString(InstagramStrings.clientSecret)));
			list.add(new BasicNameValuePair("grant_type", "authorization_code"));
			list.add(new BasicNameValuePair("redirect_uri", connexionActivity.getString(InstagramStrings.accessTokenRedirectUri)));
			list.add(new BasicNameValuePair("code", code));
			// getStringFromPostUrl returns null for any status other than 200. Parsing that null
			// then fails, the catch logs it, and tokenSaved stays false.
			String response = connexionActivity.getStringFromPostUrl(connexionActivity, URL, list);
			JSONObject json = new JSONObject(response);
			String access_token = com.foxykeep.datadroid.c.d.b(json, "access_token");
			InstagramUser user = new InstagramUser(json.optJSONObject("user"));
			InstagramPreferences.saveToken(connexionActivity, access_token);
			InstagramUserStore.saveUser(connexionActivity, user, access_token);
			// An error answer holds no token.
			tokenSaved = access_token != null;
			Log.i(TAG, "OAuth - Access Token Retrieved");
		} catch (Exception e) {
			Log.e(TAG, "OAuth - Access Token Retrieval Error", e);
		}
		return null;
	}
}
