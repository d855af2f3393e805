/*
 * Twitter timeline fragment that adds follow and unfollow handling on top of TwitterFragment.
 * getView inflates the header layout and wires the unfollow button to this fragment's onClick.
 * Request results then toggle that button: a relation showing "following" or a successful follow
 * shows it, and a successful unfollow hides it and restores the follow button.
 */
package com.galvimex.twitternetcolib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.twitternetcolib.LayoutIds;
import com.galvimex.twitternetcolib.ViewIds;
import com.galvimex.twitternetcolib.bo.TwitterRelationship;
import com.galvimex.twitternetcolib.data.WorkerType;

import java.util.List;

/**
 * Timeline under a header with the account's follow button, and an unfollow button once the user
 * follows it.
 */
public class TwitterWithButtonsFragment extends TwitterFragment {

    private View mUnfollowButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAddFollowButton(true);
    }

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container) {
        final View result = inflater.inflate(LayoutIds.layoutTwitterWithButtons, container, false);
        // mUnfollowButton is set only here, so the result handlers below rely on the view having
        // been created.
        mUnfollowButton = result.findViewById(ViewIds.viewIdUnfollowButton);
        mUnfollowButton.setOnClickListener(this);
        return result;
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType pWorkerType, Bundle result) {
        super.onRequestFinishedSuccess(pWorkerType, result);
        if (pWorkerType == WorkerType.GET_TWITTER_RELATION) {
            // Only the first relationship is checked; null or empty results leave the button as it
            // is.
            List<TwitterRelationship> results = result.getParcelableArrayList("result");
            if (results != null && results.size() != 0 && results.get(0).connections.contains("following")) {
                mUnfollowButton.setVisibility(View.VISIBLE);
            }
        } else if (pWorkerType == WorkerType.TWITTER_FOLLOW) {
            mUnfollowButton.setVisibility(View.VISIBLE);
        } else if (pWorkerType == WorkerType.TWITTER_UNFOLLOW) {
            mUnfollowButton.setVisibility(View.GONE);
            addFollowButton();
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType pWorkerType, Bundle result) {
        // A failed unfollow is not passed to TwitterFragment's error handling, so it leaves the
        // screen unchanged.
        if (pWorkerType != WorkerType.TWITTER_UNFOLLOW) {
            super.onRequestFinishedError(pWorkerType, result);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mUnfollowButton) {
            Bundle params = new Bundle();
            // The unfollow request names the account by the fragment's mTwitterName.
            params.putString("screenName", mTwitterName);
            loadRequest(WorkerType.TWITTER_UNFOLLOW, params);
        } else {
            super.onClick(v);
        }
    }
}
