/*
 * Finishes the OAuth handshake off the main thread: it takes the verifier from the callback URI,
 * trades it with the provider for an access token, and saves the consumer's token and secret to
 * the given preferences. On the main thread it then closes the owning activity with a result code.
 * The stored values are read from the consumer after the exchange, so this task must receive the
 * consumer that fetched the request token.
 */
package com.galvimex.twitternetcolib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

public final class AccessTokenTask extends AsyncTask {
	final TwitterConnexionActivity activity;
	
	public AccessTokenTask(TwitterConnexionActivity activity, OAuthConsumer consumer,
			OAuthProvider provider, SharedPreferences preferences) {
		this.activity = activity;
		this.consumer = consumer;
		this.provider = provider;
		this.preferences = preferences;
	}
	
	final String TAG = getClass().getName();
	private OAuthConsumer consumer;
    private OAuthProvider provider;
    private SharedPreferences preferences;
    /**
     * Set only after the preferences are committed; onPostExecute reads it to choose the result
     * code.
     */
    private boolean tokenStored;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return exchangeVerifierForToken((Uri[]) params);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
		// Any exception during the exchange leaves tokenStored false, so the caller gets
		// RESULT_CANCELED.
		activity.setResult(tokenStored ? TwitterConnexionActivity.RESULT_CONNECTED : Activity.RESULT_CANCELED);
		activity.finish();
	}

	private Void exchangeVerifierForToken(Uri... uri) {
		// Only the first URI is read; a URI without oauth_verifier yields null, which is passed on
		// to the provider as is.
		String oauthVerifier = uri[0].getQueryParameter("oauth_verifier");
		try {
			provider.retrieveAccessToken(consumer, oauthVerifier);

			final SharedPreferences.Editor edit = preferences.edit();
			edit.putString("oauth_token", consumer.getToken());
			edit.putString("oauth_token_secret", consumer.getTokenSecret());
			edit.commit();

			Log.i(TAG, "OAuth - Access Token Retrieved");
			tokenStored = true;
		} catch (Exception e) {
			Log.e(TAG, "OAuth - Access Token Retrieval Error", e);
		}
		// Always null; the outcome is carried by tokenStored, not by the return value.
		return null;
	}
}
