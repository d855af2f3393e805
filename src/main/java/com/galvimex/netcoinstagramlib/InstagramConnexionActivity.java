/*
 * Runs an OAuth login inside a WebView and returns the outcome as an activity result. onCreate
 * handles a callback Uri that launched it; otherwise it loads the authorize page. A later callback
 * arriving through onNewIntent goes to onCallback, which starts AccessTokenTask. That task posts
 * form data through getStringFromPostUrl, which chains getPostUrlContent, over the shared
 * HttpClientFactory client, with getObjectFromHttpResponse. The task then closes mDialog and
 * finishes this activity. consumer and provider are static, so a new instance started by a
 * callback passes whatever an earlier instance stored, or null.
 */
package com.galvimex.netcoinstagramlib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

public class InstagramConnexionActivity extends Activity {
	private static final String UTF_8 = "UTF-8";

	private static final String PROBLEM_COMMUNICATING_WITH_API = "Problem communicating with API";

	private static OAuthConsumer consumer;
	private static OAuthProvider provider;

	private static final String INSTAGRAM_CONNEXION = "InstagramConnexion";

	/**
	 * AccessTokenTask passes this to setResult on success. 1 differs from RESULT_OK (-1), and
	 * RESULT_NOT_CONNECTED, 0, equals RESULT_CANCELED.
	 */
	public static final int RESULT_CONNECTED = 1;

	public static final int RESULT_NOT_CONNECTED = 0;

	private final String LOG_TAG = InstagramConnexionActivity.class.getSimpleName();

	private WebView mWebView;

	/**
	 * Package-private so AccessTokenTask can dismiss it from onPostExecute.
	 */
	ProgressDialog mDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(InstagramStrings.activityTitle);
		setContentView(InstagramLayouts.webViewScreen);
		mWebView = (WebView) findViewById(InstagramViewIds.webView);
		mWebView.setWebViewClient(new ConnexionWebViewClient(this));
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setBuiltInZoomControls(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		mWebView.requestFocus(View.FOCUS_DOWN);
		mWebView.setOnTouchListener(new ConnexionTouchListener(this));
		Uri uri = getIntent().getData();
		// A launch intent whose data starts with the callback address skips the login page and
		// goes straight to the token exchange.
		if (uri != null && uri.toString().startsWith(HttpUtils.getCallbackUrl(this))) {
			onCallback(uri);
		} else {
			try {
				consumer = new CommonsHttpOAuthConsumer(getString(InstagramStrings.clientId), getString(InstagramStrings.clientSecret));
				provider = new CommonsHttpOAuthProvider(getString(InstagramStrings.requestTokenUrl), getString(InstagramStrings.accessTokenUrl), getString(InstagramStrings.authorizeUrl), HttpClientFactory.getClient());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Always asks for an authorization code with the likes and comments scopes, joined by
			// "+" in the query.
			mWebView.loadUrl(getString(InstagramStrings.authorizeUrl) + "?client_id=" + getString(InstagramStrings.clientId) + "&redirect_uri=" + getString(InstagramStrings.redirectUri) + "&response_type=code&scope=likes+comments");
			showLoadingDialog();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Uri uri = intent.getData();
		// Tests a prefix of the full URI, as onCreate does.
		if (uri != null && uri.toString().startsWith(HttpUtils.getCallbackUrl(this))) {
			onCallback(uri);
		} else {
			// Any other intent ends the activity without setting a result, so the caller sees
			// RESULT_CANCELED.
			finish();
		}
	}

	final void onCallback(Uri uri) {
		final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// AsyncTask.execute must be called on the main thread. onCreate and onNewIntent both reach
		// this method there.
		new AccessTokenTask(this, consumer, provider, pref).execute(uri);
	}

	private void showLoadingDialog() {
		// Shows the dialog at most once per instance. AccessTokenTask dismisses it when the
		// exchange ends.
		if (mDialog == null) mDialog = ProgressDialog.show(this, "", getString(InstagramStrings.loadingMessage), true);
	}

	public String getStringFromPostUrl(final Context context, final String url, final List<NameValuePair> nameValuePairs) throws com.foxykeep.datadroid.network.ConnectionException {
		// Blocks on the network, so it must run off the main thread, as AccessTokenTask's
		// doInBackground does.
		HttpResponse response = getPostUrlContent(url, nameValuePairs);
		return getObjectFromHttpResponse(response, context);
	}

	public static String getObjectFromHttpResponse(final HttpResponse response, final Context context) {
		return getObjectFromHttpResponse(response, context, false);
	}

	public static String getObjectFromHttpResponse(final HttpResponse response, final Context context, final boolean cleanResult) {
		String returnStatement = null;
		String responseString;
		// Only status 200 yields the body text. Any other code, such as 400, is logged and gives
		// null.
		if (response.getStatusLine().getStatusCode() == 200) {
			try {
				responseString = EntityUtils.toString(response.getEntity(), UTF_8);
				if (cleanResult) responseString = cleanDebug(responseString);
				returnStatement = responseString;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				// Reading the body consumes the entity, which lets the pooled connection be reused
				// even though the text is dropped.
				responseString = EntityUtils.toString(response.getEntity(), UTF_8);
				if (cleanResult) responseString = cleanDebug(responseString);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.e(context.getClass().getName(), "Bad response code: " + response.getStatusLine().getStatusCode());
			returnStatement = null;
		}
		return returnStatement;
	}

	private static String cleanDebug(String response) {
		int firstBracket = response.indexOf("{");
		if (firstBracket > 0) {
			int firstArrayBracket = response.indexOf("[");
			if (firstArrayBracket > 0) {
				response = response.substring(Math.min(firstBracket, firstArrayBracket));
			} else if (firstArrayBracket == -1) {
				response = response.substring(firstBracket);
			}
		}
		int endComment = response.lastIndexOf("<!-- Cached Render Time");
		if (endComment >= 0) response = response.substring(0, endComment);
		endComment = response.indexOf("/*<table");
		if (endComment >= 0) response = response.substring(0, endComment);
		return response;
	}

	/**
	 * Synchronized on the activity, so posts made through one instance run one at a time.
	 */
	public synchronized HttpResponse getPostUrlContent(String url, List<NameValuePair> parameters) throws com.foxykeep.datadroid.network.ConnectionException {
		try {
			// Parameters are form-encoded as UTF-8, and the null header list means no extra
			// headers are added.
			return getPostUrlContent(url, null, new UrlEncodedFormEntity(parameters, UTF_8));
		} catch (UnsupportedEncodingException e) {
			throw new com.foxykeep.datadroid.network.ConnectionException(PROBLEM_COMMUNICATING_WITH_API, e);
		}
	}

	public synchronized HttpResponse getPostUrlContent(String url, List<Header> headers, HttpEntity entity) throws com.foxykeep.datadroid.network.ConnectionException {
		HttpClient httpClient = HttpClientFactory.getClient();
		HttpPost post = new HttpPost(url);

		if (headers != null) {
			for (Header header : headers) {
				post.addHeader(header);
			}
		}

		try {
			if (entity != null) post.setEntity(entity);
			// An IOException from the client is rethrown as ConnectionException. A non-200 status
			// is not an error here and is left to getObjectFromHttpResponse.
			return httpClient.execute(post);
		} catch (IOException e) {
			throw new com.foxykeep.datadroid.network.ConnectionException(PROBLEM_COMMUNICATING_WITH_API, e);
		}
	}
}
