/*
 * Ties the host activity's indeterminate progress indicator to page loading in a WebView. The
 * indicator turns on when a page starts and off when it finishes.
 */
package com.galvimex.andcafhub.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class FacebookPageWebViewClient extends WebViewClient {
    final FacebookPageFragment facebookPageFragment;

    FacebookPageWebViewClient(FacebookPageFragment fragment) {
        this.facebookPageFragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // getActivity returns null after the fragment is detached, so each callback checks it
        // before touching the indicator.
        if (this.facebookPageFragment.getActivity() != null)
            this.facebookPageFragment.getActivity().setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (this.facebookPageFragment.getActivity() != null)
            this.facebookPageFragment.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    /**
     * A load error triggers no extra action here.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
