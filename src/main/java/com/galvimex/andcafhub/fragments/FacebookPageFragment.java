/*
 * Shows a Facebook page in a WebView with JavaScript enabled, using the address from the
 * URL_FACEBOOK argument. url is filled in only by setActionBar, so the page loaded in
 * onViewCreated depends on that call having run first; otherwise the empty default is loaded.
 * canGoBack and goBack expose the WebView history and need onViewCreated to have run, because
 * mWebView is null before that. The fragment makes no worker requests.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataFragment;
import com.galvimex.andcafhub.data.WorkerType;

public class FacebookPageFragment extends NetcoDataFragment {

    private WebView mWebView;
    /**
     * Stays empty until setActionBar reads the argument.
     */
    private String url = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_facebook_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new FacebookPageWebViewClient(this));
        mWebView.loadUrl(url);
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }
    @Override
    protected int getRibbonId() {
        return 0;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
        if (getArguments() != null && getArguments().containsKey("URL_FACEBOOK")) {
            url = getArguments().getString("URL_FACEBOOK");
        }
        // A URL equal to the confederation-cup page string, ignoring case, gets one title, and any
        // other non-empty URL gets the other. An empty URL leaves the title unchanged.
        if (!TextUtils.isEmpty(url) && url.equalsIgnoreCase(getString(R.string.ch_facebook_confederation_cup))) {
            actionBar.setTitle(getString(R.string.ch_menu_facebook_can));
        } else if (!TextUtils.isEmpty(url)) {
            actionBar.setTitle(getString(R.string.ch_menu_facebook_cc_cl));
        }
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType type, Bundle results) {
    }

    @Override
    public void onRequestFinishedError(WorkerType type, Bundle results) {
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.track_facebook);
    }
}
