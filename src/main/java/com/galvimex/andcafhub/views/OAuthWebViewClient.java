/*
 * Watches page loads in a WebView during an OAuth sign-in and hands off the redirect. The callback
 * URL is read from a string resource at construction. Any requested URL whose host matches that
 * URL's host is passed to the LoadingCallback and not loaded by the WebView. Each finished page
 * switches the callback's loading state off, and SSL errors are only logged.
 */
package com.galvimex.andcafhub.views;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.LoadingCallback;

public final class OAuthWebViewClient extends WebViewClient {

    LoadingCallback callback = null;
    String callbackUrl = null;

    public OAuthWebViewClient(Context context, LoadingCallback callback) {
        super();
        this.callback = callback;
        this.callbackUrl = context.getString(R.string.instagram_oauth_callback);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            final Uri uri = Uri.parse(url);
            if (uri != null) {
                final Uri callbackUri = Uri.parse(this.callbackUrl);
                final String host = uri.getHost();
                // Matching is on host only, so any path or query on the callback host counts, and
                // the full URI carrying those parameters goes to the callback.
                if (host != null && host.equals(callbackUri.getHost())) {
                    this.callback.onCallback(uri);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.callback.setLoading(false);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.w("WebViewCustomClient onReceivedSslError", "error" + error);
    }
}
