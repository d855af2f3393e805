/*
 * Shows one tweet in a frameless dialog fragment. newInstance stores the tweet in the arguments,
 * onCreate reads it back, and onViewCreated hands it to TweetViewHelper for binding. Clicks on
 * reply, retweet, favorite and share, and the results of the requests they start, go through the
 * same helper. The helper also receives four optional callbacks that the host sets beforehand. The
 * webViewVisible flag, returned by bindTweet and set by onPageFinished, records whether the
 * switcher already shows its second child.
 */
package com.galvimex.twitternetcolib.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ViewSwitcher;

import com.galvimex.twitternetcolib.LayoutIds;
import com.galvimex.twitternetcolib.MenuIds;
import com.galvimex.twitternetcolib.ViewIds;
import com.galvimex.twitternetcolib.abstracts.TwitterDialogFragment;
import com.galvimex.twitternetcolib.bo.TwitterUpdate;
import com.galvimex.twitternetcolib.data.WorkerType;
import com.galvimex.twitternetcolib.helper.TweetViewHelper;
import com.galvimex.utils.OnPageFinishedListener;

public class TweetDetailsFragment extends TwitterDialogFragment implements OnClickListener, OnPageFinishedListener {

    protected TwitterUpdate mTweet;
    private boolean webViewVisible = false;
    ProgressDialog mDialog;
    private Runnable mUnFavoriteRunnable;
    private Runnable mFavoriteRunnable;
    private Runnable mRetweetRunnable;
    private Runnable mUnRetweetRunnable;

    /**
     * Keeping the tweet in the arguments Bundle, not only in a field, lets onCreate read it again
     * after the system recreates the fragment, because arguments are kept across recreation.
     */
    public static TweetDetailsFragment newInstance(TwitterUpdate pTweetUpdate) {
        TweetDetailsFragment details = new TweetDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("TWEET", pTweetUpdate);
        details.setArguments(bundle);
        return details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only removes the frame.
        setStyle(STYLE_NO_FRAME, 0);
        mTweet = getArguments().getParcelable("TWEET");
    }

    public void setOnRetweetRunnable(Runnable pRunnable) {
        mRetweetRunnable = pRunnable;
    }

    public void setUnRetweetRunnable(Runnable pRunnable) {
        mUnRetweetRunnable = pRunnable;
    }

    public void setOnFavoriteRunnable(Runnable pRunnable) {
        mFavoriteRunnable = pRunnable;
    }

    public void setUnFavoriteRunnable(Runnable pRunnable) {
        mUnFavoriteRunnable = pRunnable;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindTweet receives the current flag and its return value replaces it, so a page that was
        // already shown keeps the switcher on the web content.
        webViewVisible = TweetViewHelper.bindTweet(mTweet, getActivity(), view, this, webViewVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View result = inflater.inflate(LayoutIds.layoutTweetDetails, null, false);
        result.findViewById(ViewIds.viewIdClose).setOnClickListener(this);
        result.findViewById(ViewIds.viewIdReply).setOnClickListener(this);
        result.findViewById(ViewIds.viewIdRetweet).setOnClickListener(this);
        result.findViewById(ViewIds.viewIdFavorite).setOnClickListener(this);
        result.findViewById(ViewIds.viewIdShare).setOnClickListener(this);
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onRequestFinishedSuccess(WorkerType pWorkerType, Bundle pResult) {
        // Each runnable is null unless its setter was called before the request finished. All four
        // are passed so the helper can pick the one that fits the worker type.
        TweetViewHelper.handleRequestSuccess(pWorkerType, pResult, getActivity(), getView(), mTweet,
                mRetweetRunnable, mDialog, mUnRetweetRunnable, mFavoriteRunnable, mUnFavoriteRunnable);
    }

    @Override
    public void onRequestFinishedError(WorkerType pWorkerType, Bundle pResult) {
        TweetViewHelper.handleRequestError(pWorkerType, mDialog, getActivity());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.viewIdClose) {
            // Close is handled here because only the dialog layout has it; every other registered
            // button is passed to the helper.
            dismiss();
        } else {
            // New action objects wrapping this fragment are built on every click.
            TweetViewHelper.handleTweetClick(v, getActivity(), mTweet, new RetweetAction(this),
                    new FavoriteAction(this));
        }
    }

    @Override
    public void onPageFinished(WebView pWebView, String pUrl) {
        // The guard makes the switch happen only while the flag is clear, and skips it once the
        // fragment's view is gone.
        if (!webViewVisible && getView() != null) {
            webViewVisible = true;
            ViewSwitcher switcher = (ViewSwitcher) findViewById(ViewIds.viewIdSwitcher);
            switcher.setVisibility(View.VISIBLE);
            switcher.setDisplayedChild(1);
        }

    }
}
