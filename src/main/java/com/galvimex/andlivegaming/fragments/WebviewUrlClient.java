/*
 * WebViewClient for the webview fragment that loads each URL the page navigates to in the same
 * WebView instead of handing it to another app.
 */
package com.galvimex.andlivegaming.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebviewUrlClient extends WebViewClient {
    final WebviewFragment fragment;

    WebviewUrlClient(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }
}
