package com.galvimex.utils;

import android.webkit.WebView;

/**
 * Told when a web view has finished loading a page.
 */
public interface OnPageFinishedListener {
    /**
     * Receives the view that loaded the page and that page's URL.
     */
    void onPageFinished(WebView webView, String url);
}
