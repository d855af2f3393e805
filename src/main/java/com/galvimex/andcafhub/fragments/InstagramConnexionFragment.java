/*
 * Runs Instagram's OAuth sign-in inside a WebView and exchanges the result for an access token.
 * When the view is built, it either handles a callback URI already carried by the activity's
 * intent or loads the authorize page, built from string resources. OAuthWebViewClient receives
 * this fragment as its LoadingCallback, and onCallback and setLoading are implemented here.
 * AccessTokenTask reports through a Handler bound to this fragment. On message 2 the fragment
 * hides the loader and asks InstagramActivity to show the pictures screen.
 */
package com.galvimex.andcafhub.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.LoadingCallback;
import com.galvimex.andcafhub.phone.InstagramActivity;
import com.galvimex.andcafhub.views.OAuthWebViewClient;
import com.galvimex.netcoinstagramlib.HttpUtils;
import com.galvimex.netcoinstagramlib.abstracts.InstagramDataFragment;
import com.galvimex.netcoinstagramlib.data.WorkerType;
import com.galvimex.netcoinstagramlib.workers.AccessTokenTask;

public class InstagramConnexionFragment extends InstagramDataFragment implements Handler.Callback, LoadingCallback {

    /**
     * Created in onAttach, so it exists before onCreateView can start a token request.
     */
    private Handler mHandler;
    private WebView mWebView;
    private ProgressBar mProgress;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mHandler = new Handler(this);
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed with the view hierarchy and the field cleared, so a recreated
        // view gets a fresh one.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = getView(inflater, container);

        mProgress = (ProgressBar) view.findViewById(R.id.loader_progress);

        initConnexionWebView(view);

        return view;
    }

    /**
     * A subclass may supply another layout, which must still contain R.id.loader_progress and
     * R.id.webview.
     */
    protected View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fgt_instagram_connexion, container, false);
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType type, Bundle results) {
        // Do Nothing
    }

    @Override
    public void onRequestFinishedError(WorkerType type, Bundle results) {
        // Do Nothing
    }

    @Override
    public void notifyDataSetChanged() {
    }

    public void initConnexionWebView(View view) {
        mWebView = (WebView) view.findViewById(R.id.webview);
        mWebView.setWebViewClient(new OAuthWebViewClient(getActivity(), this));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.setOnTouchListener(new InstagramTouchListener(this));

        // When the launch intent already carries a URI starting with the callback URL, the token
        // exchange starts at once and the authorize page is never loaded.
        final Intent intent = getActivity().getIntent();
        final Uri uri = intent.getData();
        if (uri != null && uri.toString().startsWith(HttpUtils.getCallbackUrl(getActivity()))) {
            onCallback(uri);
        } else {
            final String url = getString(R.string.instagram_authorize_url);
            final String clientId = getString(R.string.instagram_consumer_key);
            final String redirectUri = getString(R.string.instagram_redirect_url);
            // The parameters are joined without encoding, so the resource values must already be
            // valid in a URL query.
            mWebView.loadUrl(url + "?client_id=" + clientId + "&redirect_uri=" + redirectUri
                    + "&response_type=code&scope=likes+comments");
            // The loader is shown only on this path, so the direct callback path leaves it in its
            // layout state.
            setLoading(true);
        }
    }

    @Override
    public void onCallback(Uri uri) {
        // A new task is started per callback, and its result comes back through mHandler to
        // handleMessage.
        AccessTokenTask accessTokenTask = new AccessTokenTask(getActivity(), mHandler);
        accessTokenTask.execute(uri);
    }

    @Override
    public void setLoading(boolean loading) {
        // Both branches guard against a null mProgress, because setLoading can be called before
        // onCreateView assigns it.
        if (loading) {
            if (mProgress != null) {
                mProgress.setVisibility(View.VISIBLE);
            }
        } else {
            if (mProgress != null) {
                mProgress.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The access token task reports completion with what == 2
            case 2:
                setLoading(false);
                final Activity activity = getActivity();
                // The cast requires the host to be InstagramActivity and throws otherwise. A
                // detached fragment skips it.
                if (activity != null) {
                    ((InstagramActivity) activity).displayFragmentPictures();
                }
                break;
        }
        // Other message codes are ignored. Returning false lets the Handler's own handleMessage
        // run too.
        return false;
    }
}
