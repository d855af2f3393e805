/*
 * Fetches an OAuth request token in the background, then on the main thread loads the provider's
 * authorize URL into the activity's WebView and closes the loading dialog. The callback URL is
 * sent with the request, so the authorize page later redirects to it.
 */
package com.galvimex.twitternetcolib;

import android.os.AsyncTask;
import android.util.Log;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

public final class RequestTokenTask extends AsyncTask {
	final TwitterConnexionActivity activity;
	
	public RequestTokenTask(TwitterConnexionActivity activity, OAuthConsumer consumer,
			OAuthProvider provider, String callbackUrl) {
		this.activity = activity;
		this.consumer = consumer;
		this.provider = provider;
		this.callbackUrl = callbackUrl;
	}
	
	final String TAG = getClass().getName();
    private OAuthConsumer consumer;
    private OAuthProvider provider;
    private String callbackUrl;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		// Returns the authorize URL, or null if the request failed.
		return fetchAuthorizeUrl();
	}
	
	@Override
	protected final void onPostExecute(final Object obj) {
		String result = (String) obj;
		super.onPostExecute(result);
		activity.mWebView.loadUrl(result);
		try {
			// mDialog is set by showLoadingDialog right after execute(), which runs before this
			// callback on the same main thread.
			activity.mDialog.dismiss();
		} catch(Exception ex) {
			// dismiss failures are ignored
		}
    }
	
	private String fetchAuthorizeUrl() {
		String retrieveUrl = null;
		try {
		    // Retrieve the OAuth Request Token
		    Log.i(TAG, "Retrieving request token from Google servers");
		    retrieveUrl = provider.retrieveRequestToken(consumer, callbackUrl);
		    Log.i(TAG, "Popping a browser with the authorize URL : " + retrieveUrl);
		} catch (Exception e) {
		    Log.e(TAG,"Error during OAUth retrieve request token", e);
		    
		    e.printStackTrace();
		    retrieveUrl = null;
		}
		return retrieveUrl;
	}
}
