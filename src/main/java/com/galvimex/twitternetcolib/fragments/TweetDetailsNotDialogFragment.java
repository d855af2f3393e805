/*
 * Shows one tweet inside a regular data fragment rather than a dialog. The tweet arrives through
 * setTweet instead of the arguments, while binding, clicks and request results go through
 * TweetViewHelper as in the dialog variant. The host sets the retweet and favorite callbacks, and
 * they are passed along when a request finishes. webViewVisible tracks whether the switcher has
 * moved to its second child after the page loaded.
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
import com.galvimex.twitternetcolib.ViewIds;
import com.galvimex.twitternetcolib.abstracts.TwitterDataFragment;
import com.galvimex.twitternetcolib.bo.TwitterUpdate;
import com.galvimex.twitternetcolib.data.WorkerType;
import com.galvimex.twitternetcolib.helper.TweetViewHelper;
import com.galvimex.utils.OnPageFinishedListener;

public class TweetDetailsNotDialogFragment extends TwitterDataFragment implements OnClickListener, OnPageFinishedListener {

    protected TwitterUpdate mTweet;
    protected boolean webViewVisible = false;
    ProgressDialog mDialog;
    private Runnable mUnFavoriteRunnable;
    private Runnable mFavoriteRunnable;
    private Runnable mRetweetRunnable;
    private Runnable mUnRetweetRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // The null check covers a view that is created before any tweet was set; binding then
        // waits for setTweet.
        if (mTweet != null)
            webViewVisible = TweetViewHelper.bindTweet(mTweet, getActivity(), view, this, webViewVisible);
    }

    /**
     * Binds at once against the current root view. If the tweet is set before the view exists,
     * onViewCreated does the binding later, because mTweet is then non-null.
     */
    public void setTweet(TwitterUpdate pTweet) {
        mTweet = pTweet;
        webViewVisible = TweetViewHelper.bindTweet(mTweet, getActivity(), getView(), this, webViewVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout registers no close button, so onClick needs no dismiss branch.
        final View result = inflater.inflate(LayoutIds.layoutTweetDetailsNotDialog, null, false);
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
        TweetViewHelper.handleRequestSuccess(pWorkerType, pResult, getActivity(), getView(), mTweet,
                mRetweetRunnable, mDialog, mUnRetweetRunnable, mFavoriteRunnable, mUnFavoriteRunnable);
    }

    @Override
    public void onRequestFinishedError(WorkerType pWorkerType, Bundle pResult) {
        TweetViewHelper.handleRequestError(pWorkerType, mDialog, getActivity());
    }

    @Override
    public void onClick(View v) {
        // Every click, including reply and share, is passed to the helper, and fresh action
        // objects are created per click.
        TweetViewHelper.handleTweetClick(v, getActivity(), mTweet, new NotDialogRetweetAction(this),
                new NotDialogFavoriteAction(this));
    }

    @Override
    public void onPageFinished(WebView pWebView, String pUrl) {
        // Moves to the loaded page only the first time the flag is clear, and only while the view
        // still exists.
        if (!webViewVisible && getView() != null) {
            webViewVisible = true;
            ViewSwitcher switcher = (ViewSwitcher) findViewById(ViewIds.viewIdSwitcher);
            switcher.setVisibility(View.VISIBLE);
            switcher.setDisplayedChild(1);
        }

    }
}
