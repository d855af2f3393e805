package com.galvimex.twitternetcolib.fragments;

import android.view.View;

import com.galvimex.twitternetcolib.AccountListener;

/**
 * Starts the Twitter login of the activity when the login button of a refused timeline is tapped.
 */
final class LoginRedirectListener implements View.OnClickListener {

    /**
     * Holds the fragment whose activity starts the login.
     */
    final TwitterFragment fragment;

    LoginRedirectListener(TwitterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The hosting activity must implement AccountListener, or this cast throws ClassCastException.
     */
    @Override
    public final void onClick(View v) {
        ((AccountListener) fragment.getActivity()).startAuthentication();
    }
}
