/*
 * Opens the OAuth authorize page in a WebView, with a scope built from the caller's permission
 * list, and waits for the redirect to arrive through onNewIntent. onCallback then starts the
 * workers-package AccessTokenTask with this activity's Handler. handleMessage ignores every
 * message but one, which dismisses the dialog and finishes with a copy of the launching intent as
 * result data. The "ShowDialogExtra" flag decides whether the loading dialog appears.
 */
package com.galvimex.netcoinstagramlib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

import com.galvimex.netcoinstagramlib.abstracts.ActivityType;
import com.galvimex.netcoinstagramlib.workers.AccessTokenTask;

import java.util.ArrayList;

/**
 * Builds an authorize URL from the requested permissions and reports RESULT_OK once
 * AccessTokenTask sends message 2.
 */
public class InstagramRequestPermissionActivity extends Activity implements Handler.Callback {

	private static OAuthConsumer consumer;
	private static OAuthProvider provider;

	public static final int RESULT_CONNECTED = 1;

	public static final int RESULT_NOT_CONNECTED = 0;

	private final String LOG_TAG = InstagramRequestPermissionActivity.class.getSimpleName();

	private WebView mWebView;

	ProgressDialog mDialog;
	
	private boolean	showdialog	= true;
	
	private Handler mHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(InstagramStrings.activityTitle);
		// Built in onCreate on the main thread, so the task's messages are handled on that thread.
		mHandler = new Handler(this);
		setContentView(InstagramLayouts.webViewScreen);
		mDialog = new ProgressDialog(this);
		mWebView = (WebView) findViewById(InstagramViewIds.webView);
		mWebView.setWebViewClient(new PermissionWebViewClient(this));
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		mWebView.requestFocus(View.FOCUS_DOWN);
		mWebView.setOnTouchListener(new FocusOnTouchListener(this));

		// Each integer is an ordinal into ActivityType.values(). For example, [0, 2] appends the
		// string forms of the first and third constants, each followed by "+".
		ArrayList<Integer> perms = (ArrayList<Integer>) getIntent().getIntegerArrayListExtra("PermissionExtra");
		showdialog = getIntent().getBooleanExtra("ShowDialogExtra", true);

		StringBuilder builder = new StringBuilder();
		builder.append(getString(InstagramStrings.authorizeUrl));
		builder.append("?client_id=");
		builder.append(getString(InstagramStrings.clientId));
		builder.append("&redirect_uri=");
		builder.append(getString(InstagramStrings.redirectUri));
		builder.append("&response_type=code");
		if (perms != null && perms.size() > 0) {
			builder.append("&scope=");
			for (Integer act : perms) {
				builder.append(ActivityType.values()[act]);
				builder.append("+");
			}
			// Drops the trailing "+" left by the loop. The non-empty check above means there
			// always is one.
			builder.deleteCharAt(builder.length() - 1);
		}

		showLoadingDialog();
		mWebView.loadUrl(builder.toString());

		mWebView.setBackgroundColor(Color.TRANSPARENT);
		// Clearing the background colour, drawable and resource lets the layout behind show
		// through. On API 11 and up, the view also switches to a software layer.
		mWebView.setBackgroundDrawable(null);
		mWebView.setBackgroundResource(0);
		if (Build.VERSION.SDK_INT >= 11) mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Uri uri = intent.getData();
		if (uri != null && uri.toString().startsWith(HttpUtils.getCallbackUrl(this))) {
			onCallback(uri);
		} else {
			finish();
		}
	}

	final void onCallback(Uri uri) {
		if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
		// The dialog is closed before the token exchange starts. In InstagramConnexionActivity,
		// the task closes it instead.
		new AccessTokenTask(this, mHandler).execute(new Uri[]{uri});
	}

	final void showLoadingDialog() {
		// mDialog is created in onCreate, so showdialog alone decides. Exceptions from show() are
		// logged and ignored.
		if (showdialog && mDialog != null) {
			try {				
				mDialog.setTitle("");
				mDialog.setMessage(getString(InstagramStrings.loadingMessage));
				mDialog.setIndeterminate(true);
				mDialog.show();
			} catch (Exception e) {
				Log.w(InstagramRequestPermissionActivity.class.getSimpleName(), "error showLoadingDialog : " + e);
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 2) {
			if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
			// The result Intent copies the launching intent, so the caller gets back the extras it
			// sent, including "PermissionExtra".
			setResult(Activity.RESULT_OK, new Intent(getIntent()));
			finish();
		}
		// Returning false lets the Handler go on to its own handleMessage.
		return false;
	}
}
