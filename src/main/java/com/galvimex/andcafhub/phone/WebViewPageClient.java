package com.galvimex.andcafhub.phone;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Drives the WebViewActivity progress indicator from page events: on when a page starts loading,
 * off when it finishes.
 */
final class WebViewPageClient extends WebViewClient {

    final WebViewActivity activity;

    WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Load errors produce no reaction in this client, so only the start and finish events change
     * the indicator.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {}

    @Override
    public final void onPageStarted(WebView mWebView,
                                    String mUrl, Bitmap mFavicon) {
        activity.setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public final void onPageFinished(WebView mWebView, String mUrl) {
        activity.setProgressBarIndeterminateVisibility(false);
    }
}
