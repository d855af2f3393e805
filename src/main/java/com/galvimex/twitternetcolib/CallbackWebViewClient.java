/*
 * Routes WebView navigation: a URL whose scheme matches the app's callback scheme goes to the
 * activity to finish sign-in, and every other URL is loaded in the same WebView.
 */
package com.galvimex.twitternetcolib;

import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class CallbackWebViewClient extends WebViewClient {
	final TwitterConnexionActivity activity;
	
	public CallbackWebViewClient(TwitterConnexionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A null or empty URL returns false, leaving the WebView to handle it itself.
		boolean result = false;
		if (!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			// Only the scheme is compared, so any host or path under the callback scheme counts as
			// a callback.
			boolean isCallback = uri != null && uri.getScheme().equals(NetUtils.getCallbackScheme(activity));
			if (isCallback) {
				activity.onCallback(uri);
				activity.showLoadingDialog();
			} else {
				view.loadUrl(url);
			}
			result = true;
		}
		return result;
	}
	
	@Override
	public final void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
		// the handler is left untouched, so the page load does not proceed
	}
}
