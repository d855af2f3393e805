/*
 * Runs the second step of an OAuth login off the main thread. The task takes the redirect Uri and
 * reads its "code" query parameter. It posts that code, with client settings read from string
 * resources, to a token URL and parses the JSON reply. The token and the reply's "user" object are
 * stored through InstagramPreferences and InstagramUserStore. The background step records success
 * in a field that onPostExecute reads later, so the caller learns of success only through its
 * Handler, and any failure is only logged.
 */
package com.galvimex.netcoinstagramlib.workers;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.foxykeep.datadroid.network.ConnectionException;
import com.foxykeep.datadroid.c.d;
import com.galvimex.netcoinstagramlib.HttpClientFactory;
import com.galvimex.netcoinstagramlib.StringIds;
import com.galvimex.netcoinstagramlib.bo.InstagramUser;
import com.galvimex.netcoinstagramlib.db.InstagramUserStore;
import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class AccessTokenTask
extends AsyncTask<Uri, Void, Void> {

	/**
	 * Supplies the string resources and is passed to both stores; the handler may be null, in
	 * which case no result is delivered.
	 */
	private Context context;
	private Handler handler;
	/**
	 * Stays false when any step before its assignment throws, since the catch never sets it.
	 */
	private boolean tokenSaved;

	public AccessTokenTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(Uri... uris) {
		return requestAccessToken(uris);
	}

	final String TAG = getClass().getName();

    private Void requestAccessToken(Uri... uris) {
        // Only the first Uri is used, and a Uri without a "code" parameter gives null, which is
        // still posted.
        String code = uris[0].getQueryParameter("code");
        try {
            // Exchange the authorization code for an access token.
            final String authExchangeUrl = context.getString(StringIds.tokenUrl); // Token URL.

            // Set-up the data to be sent to Instagram.
            // Along with the authorization code returned from the previous step, we have to send
            // the client ID and secret assigned to our app.
            final List<NameValuePair> APIData = new ArrayList<NameValuePair>();
            APIData.add(new BasicNameValuePair("client_id", context.getString(StringIds.clientId)));
            APIData.add(new BasicNameValuePair("client_secret", context.getString(StringIds.clientSecret)));
            APIData.add(new BasicNameValuePair("grant_type", "authorization_code"));
            APIData.add(new BasicNameValuePair("redirect_uri", context.getString(StringIds.appName)));
            APIData.add(new BasicNameValuePair("code", code));
            // Execute the HTTP Post Request.
            final HttpResponse response = getPostUrlContent(authExchangeUrl, APIData);
            // A null body, returned when the entity cannot be read, makes the JSONObject
            // constructor throw, which ends in the catch below.
            final String body = readResponseBody(response, context);

            final JSONObject json = new JSONObject(body);
            final String accessToken = d.b(json, "access_token");
            // optJSONObject gives null when "user" is missing or not an object, and that null is
            // passed to InstagramUser as is.
            final InstagramUser bo = new InstagramUser(json.optJSONObject("user"));
            // Both saves run before tokenSaved is set, so if either throws, the handler gets no
            // message.
            InstagramPreferences.saveToken(context, accessToken);
            InstagramUserStore.saveUser(context, bo, accessToken);
            // An error answer holds no token.
            tokenSaved = accessToken != null;
            Log.i(TAG, "OAuth - Access Token Retrieved");
        } catch (Exception ex) {
            // Catching Exception covers network, JSON and storage failures alike, so the task
            // still finishes and onPostExecute runs with tokenSaved false.
            Log.e(TAG, "OAuth - Access Token Retrieval Error", ex);
        }
        return null;
    }

    private static String readResponseBody(HttpResponse response, Context context) {
    	String body=null;
		// A non-200 reply is still read and returned, so the caller parses it the same way; the
		// status only adds an error log.
		if (response.getStatusLine().getStatusCode() == 200) {
			try {
				body=EntityUtils.toString(response.getEntity(), "UTF-8");
			} catch (final Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				body=EntityUtils.toString(response.getEntity(), "UTF-8");
			} catch (final Exception e) {
				e.printStackTrace();
			}
			Log.e(context.getClass().getName(), "Bad response code: " + response.getStatusLine().getStatusCode());
		}
		return body;
	}

	private synchronized HttpResponse getPostUrlContent(final String url,
			final List<NameValuePair> postData) throws ConnectionException {
		final HttpEntity entity;
		try {
			// Encodes the pairs as an application/x-www-form-urlencoded body in UTF-8, such as
			// grant_type=authorization_code&code=... in the order they were added.
			entity = new UrlEncodedFormEntity(postData, "UTF-8");
		} catch (final UnsupportedEncodingException e) {
			throw new ConnectionException("Problem communicating with API", e);
		}

		return executePost(url, entity);
	}

	private synchronized HttpResponse executePost(final String url,
			final HttpEntity entity) throws ConnectionException {
		final HttpClient client = HttpClientFactory.getClient();
		final HttpPost post = new HttpPost(url);

		try {
			post.setEntity(entity);

			// An IOException is wrapped in ConnectionException, which reaches the catch in
			// requestAccessToken.
			return client.execute(post);
		} catch (final IOException e) {
			throw new ConnectionException("Problem communicating with API", e);
		}
	}

	@Override
    protected void onPostExecute(final Void result) {
        // AsyncTask calls this on the UI thread after doInBackground returns, so the handler
        // message is sent from that thread.
        super.onPostExecute(result);
        
        // Message 2 tells that the token was retrieved and saved; a failure sends none.
        if (handler != null && tokenSaved) {
            handler.sendEmptyMessage(2);
        }
    }
}
