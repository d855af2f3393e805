/*
 * Shows a web page whose address getInstance stores under the url argument. onViewCreated starts
 * loading that address and then installs WebviewUrlClient, which receives this fragment. Both
 * request callbacks are empty.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galvimex.andlivegaming.R;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.data.RequestType;

public class WebviewFragment extends NetcoDataFragment {

    private WebView mWebview;

    /**
     * The address travels in the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static WebviewFragment getInstance(String url){
        final Bundle args = new Bundle();
        args.putString("url", url);
        final WebviewFragment webviewFragment = new WebviewFragment();
        webviewFragment.setArguments(args);
        return webviewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebview = (WebView) view.findViewById(R.id.webview);
        // Without arguments nothing is loaded, but the client is still set.
        if(getArguments() != null){
            mWebview.loadUrl(getArguments().getString("url"));
        }
        mWebview.setWebViewClient(new WebviewUrlClient(this));
    }

    @Override
    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {

    }

    @Override
    public void onRequestFinishedError(RequestType requestType, Bundle resultData) {

    }
}
