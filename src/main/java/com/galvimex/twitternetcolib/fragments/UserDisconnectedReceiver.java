package com.galvimex.twitternetcolib.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Brings back the login panel once the Twitter account is disconnected.
 */
final class UserDisconnectedReceiver extends BroadcastReceiver {

    final TwitterFragment fragment;

    UserDisconnectedReceiver(TwitterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.onUserDisconnected();
    }
}
