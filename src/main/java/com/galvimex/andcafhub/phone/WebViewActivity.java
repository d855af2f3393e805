/*
 * Loads the URL from the launching intent's url extra into a WebView with JavaScript enabled.
 * WebViewPageClient shows an indeterminate progress indicator while pages load, and the back key
 * walks the WebView history before closing the activity.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.data.WorkerType;

public class WebViewActivity extends NetcoDataUpActivity {

    /**
     * Stays the empty string when the intent has no url extra, and is passed to loadUrl unchanged.
     */
    protected String mUrl = "";
    protected WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so null is checked before
        // containsKey.
        if (extras != null && extras.containsKey("url")) {
            mUrl = extras.getString("url");
        }

        mWebView = (WebView) findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewPageClient(this));

        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void setContentView() {
        // requestWindowFeature must run before the content is set, or the window throws. Without
        // it, the indicator calls in WebViewPageClient have nothing to show.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.layout_webview);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back first steps through page history. For example, after following two
                    // links, two presses go back and a third finishes the activity. The key is
                    // consumed in both branches.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }

        }
        // Key codes other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getRibbonMenuId() {
        return 0;
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType requestType, Bundle data) {}

    @Override
    public void onRequestFinishedError(WorkerType requestType, Bundle data) {}
}
