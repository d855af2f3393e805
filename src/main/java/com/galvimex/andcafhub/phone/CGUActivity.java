/*
 * Shows a web page in a WebView: the URL comes from the ch_cgu string resource, JavaScript is
 * enabled, and a CGUWebViewClient receives the page events. The base activity's request callbacks
 * are left empty because this screen issues no requests.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.webkit.WebView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.data.WorkerType;

public class CGUActivity extends NetcoDataUpActivity {

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState, boolean isNewActivity) {
		super.onCreate(savedInstanceState, isNewActivity);

		mWebView = (WebView) findViewById(R.id.webView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new CGUWebViewClient(this));
		mWebView.loadUrl(getResources().getString(R.string.ch_cgu));
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_cgu_phone);
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {

	}

	@Override
	public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {

	}
}
