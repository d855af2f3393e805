/*
 * Hosts an OAuth sign-in page in a WebView and drives the handshake. On a normal start it builds
 * the consumer and provider, runs RequestTokenTask to load the authorize page and shows a loading
 * dialog. When a callback URI arrives, through the WebView client, the launch intent or a new
 * intent, onCallback starts AccessTokenTask, which stores the token and finishes the activity with
 * a result.
 */
package com.galvimex.twitternetcolib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider;

public class TwitterConnexionActivity extends Activity {
	/**
	 * Result code for a stored token; RESULT_NOT_CONNECTED has the same value 0 as
	 * Activity.RESULT_CANCELED, which AccessTokenTask returns on failure.
	 */
	public static final int RESULT_CONNECTED = 1;
	public static final int RESULT_NOT_CONNECTED = 0;
	private static final String TWITTER_CONNEXION = "TwitterConnexion";

	private final String LOG_TAG = TwitterConnexionActivity.class.getSimpleName();
	WebView mWebView;
	ProgressDialog mDialog;
	/**
	 * Static, so a callback handled by a new instance of this activity in the same process still
	 * uses the consumer and provider that fetched the request token.
	 */
	private static OAuthConsumer consumer;
	private static OAuthProvider provider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(StringIds.appTitle);
		setContentView(LayoutIds.mainLayout);
		mWebView = (WebView) findViewById(ViewIds.webView);
		mWebView.setWebViewClient(new CallbackWebViewClient(this));
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setBuiltInZoomControls(true); 
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		mWebView.requestFocus(View.FOCUS_DOWN);
		mWebView.setOnTouchListener(new FocusOnTouchListener(this));
		
		Intent intent = getIntent();
		Uri uri = intent.getData();

		// Here the whole URI string is matched by prefix, whereas onNewIntent compares only the
		// scheme.
		boolean gotAccessToken = uri != null && uri.toString().startsWith(NetUtils.getCallbackScheme(this));
		if(gotAccessToken){
			onCallback(uri);
		} else {
			try {
		        // Initialise Twitter Consumer to sign requests
		        consumer = new CommonsHttpOAuthConsumer(getString(StringIds.consumerKey), 
	                    getString(StringIds.consumerSecret));

	            // Initialize the Service Provider
		        provider = new CommonsHttpOAuthProvider(
	                    getString(StringIds.requestUrl),
	                    getString(StringIds.string7f060299),
	                    getString(StringIds.string7f0602a0), HttpClientFactory.getHttpClient());
		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    new RequestTokenTask(this, consumer, provider, 
		    		NetUtils.getCallbackScheme(this) + "://" + getString(StringIds.callbackPath)).execute(new Void[0]);

		    showLoadingDialog();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Uri uri = intent.getData();

		boolean gotAccessToken = uri != null && uri.getScheme().equals(NetUtils.getCallbackScheme(this));
		if (gotAccessToken) {
			onCallback(uri);
		} else {
			// Any other intent closes the activity without setting a result.
			finish();
		}
	}

	final void onCallback(Uri uri) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

		new AccessTokenTask(this, consumer, provider, preferences).execute(new Uri[]{uri});
	}

	final void showLoadingDialog(){
		mDialog = ProgressDialog.show(this, "", getString(StringIds.loadingMessage), true);
	}

}
