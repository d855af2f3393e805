/*
 * Routes navigation in the connection activity's WebView. A URL whose host equals the host parsed
 * from the appName string is handed to the activity's onCallback and is not loaded. Other URLs
 * load normally. When any page finishes loading, the activity's progress dialog is dismissed if it
 * is showing.
 */
package com.galvimex.netcoinstagramlib;

import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ConnexionWebViewClient extends WebViewClient {

    final InstagramConnexionActivity activity;

    public ConnexionWebViewClient(InstagramConnexionActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = null;
        if (!TextUtils.isEmpty(url)) {
            uri = Uri.parse(url);
            // Only the hosts are compared, so a redirect with any scheme, path or query to that
            // host still matches; if appName parses to no host, nothing matches.
            if (uri != null && uri.getHost() != null && uri.getHost().equals(Uri.parse(activity.getString(StringIds.appName)).getHost())) {
                activity.onCallback(uri);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onReceivedSslError(WebView view,
                                         SslErrorHandler handler, SslError error) {
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (activity.mDialog != null && activity.mDialog.isShowing()) {
            activity.mDialog.dismiss();
        }
    }
}
