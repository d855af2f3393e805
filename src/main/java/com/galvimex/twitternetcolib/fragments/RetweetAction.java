/*
 * Runnable for the details dialog: it decides from the tweet's author whether the button retweets
 * or deletes, then starts that request with a progress dialog kept on the fragment.
 */
package com.galvimex.twitternetcolib.fragments;

import com.galvimex.twitternetcolib.BundleFactory;
import com.galvimex.twitternetcolib.NetUtils;
import com.galvimex.twitternetcolib.data.WorkerType;
import com.galvimex.twitternetcolib.utils.Preferences;

/**
 * Retweets the shown tweet, or deletes it when it is the user's own.
 */
final class RetweetAction implements Runnable {

    final TweetDetailsFragment fragment;

    RetweetAction(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // For a retweet, user is the retweeted status's author, so retweeting someone else's
        // retweet never turns into a delete.
        boolean own = fragment.mTweet.user != null
                && fragment.mTweet.user.idStr.equals(Preferences.getUserId(fragment.getActivity()));
        fragment.mDialog = NetUtils.createProgressDialog(fragment.getActivity());
        fragment.loadRequest(own ? WorkerType.DESTROY_TWEET : WorkerType.RETWEET_TWEET,
                BundleFactory.createIdBundle(fragment.mTweet.id));
    }
}
