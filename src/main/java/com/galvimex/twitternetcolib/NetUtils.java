/*
 * Shared helpers for signed OAuth requests: a token check, the callback scheme, a loading dialog,
 * and GET and POST calls. The GET and POST calls sign with the consumer, run on the shared client
 * and turn any failure into a null response. readResponseBody then reads the body as UTF-8
 * whatever the status.
 */
package com.galvimex.twitternetcolib;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import oauth.signpost.OAuthConsumer;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

public final class NetUtils {

	public static boolean hasAccessToken(SharedPreferences preferences) {
		// A missing key defaults to the empty string, so missing and empty tokens both count as
		// absent.
		return !TextUtils.isEmpty(preferences.getString("oauth_token", ""));
	}

	public static ProgressDialog createProgressDialog(Context context) {
		return  ProgressDialog.show(context, "", context.getString(StringIds.loadingMessage), true);
	}
	
	public static String getCallbackScheme(Context context) {
		// Joins two string resources with no separator; the activity appends "://" and the
		// callback path to build the full callback URL.
		return context.getString(StringIds.callbackScheme) + context.getString(StringIds.callbackSuffix);
	}
	
	// Signs and executes a GET request; returns null if it fails
	public static HttpResponse executeGet(OAuthConsumer consumer, String url) {
		HttpResponse response = null;
		HttpClient httpClient = HttpClientFactory.getHttpClient();
		HttpGet request = new HttpGet(url);
		try {
			consumer.sign(request);
			response = httpClient.execute(request);
		} catch (Exception e) {
		}
		return response;
	}

	// Signs and executes a POST request; returns null if it fails
	public static HttpResponse executePost(OAuthConsumer consumer, String url, List<NameValuePair> nameValuePairs) {
		HttpResponse response = null;
		HttpClient httpClient = HttpClientFactory.getHttpClient();
		HttpPost request = new HttpPost(url);
		try{
			if (nameValuePairs != null) {
				// The form body is set before signing because OAuth signatures cover form-encoded
				// body parameters; a null list sends an empty POST.
				request.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			}
			consumer.sign(request);
			response = httpClient.execute(request);
		} catch (Exception e) {
		}
		return response;
	}

	/**
	 * The response must be non-null; a null result from executeGet or executePost would fail at
	 * getStatusLine.
	 */
	public static String readResponseBody(HttpResponse response, Context context) {
		String responseBody = null;
		if (response.getStatusLine().getStatusCode() == 200) {
			try {
				responseBody = EntityUtils.toString(response.getEntity(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Non-200 bodies are still read and returned, so the result alone does not show
			// success; the status is only logged.
			try {
				responseBody = EntityUtils.toString(response.getEntity(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.e(context.getClass().getName(), "Bad response code: " + response.getStatusLine().getStatusCode());
		}
		return responseBody;
	}
}
