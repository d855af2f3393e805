package com.galvimex.twitternetcolib.fragments;

import com.galvimex.twitternetcolib.BundleFactory;
import com.galvimex.twitternetcolib.NetUtils;
import com.galvimex.twitternetcolib.data.WorkerType;

/**
 * Adds the shown tweet to the favorites, or removes it when it is one already.
 */
final class NotDialogFavoriteAction implements Runnable {

    final TweetDetailsNotDialogFragment fragment;

    NotDialogFavoriteAction(TweetDetailsNotDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same choice as FavoriteAction. Unstar when favorited, star otherwise.
     */
    @Override
    public final void run() {
        // The dialog is set on the fragment before loadRequest is called.
        fragment.mDialog = NetUtils.createProgressDialog(fragment.getActivity());
        fragment.loadRequest(fragment.mTweet.favorited ? WorkerType.UNSTAR_TWEET : WorkerType.STAR_TWEET,
                BundleFactory.createIdStringBundle(fragment.mTweet.id));
    }
}
