package com.galvimex.twitternetcolib.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the timeline again once a Twitter account is connected.
 */
final class UserConnectedReceiver extends BroadcastReceiver {

    final TwitterFragment fragment;

    UserConnectedReceiver(TwitterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.onUserConnected();
    }
}
