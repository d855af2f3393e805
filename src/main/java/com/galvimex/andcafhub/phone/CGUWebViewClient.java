/*
 * Drives the activity's indeterminate progress indicator from the page events of a WebView: it
 * turns on when a page starts loading and turns off when that page finishes.
 */
package com.galvimex.andcafhub.phone;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CGUWebViewClient extends WebViewClient {

    final CGUActivity activity;

    CGUWebViewClient(CGUActivity activity) {
        this.activity = activity;
    }

    /**
     * Load errors produce no reaction in this client, so only the start and finish events touch
     * the indicator.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {}

    @Override
    public final void onPageStarted(WebView mWebView, String mUrl,
                                    Bitmap mFavicon) {
        activity.setProgressBarIndeterminateVisibility(true);

    }

    @Override
    public final void onPageFinished(WebView mWebView, String mUrl) {
        activity.setProgressBarIndeterminateVisibility(false);
    }
}
