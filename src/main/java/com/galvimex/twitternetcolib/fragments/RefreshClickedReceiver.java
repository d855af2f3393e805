package com.galvimex.twitternetcolib.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the timeline when the app's refresh button is pressed.
 */
final class RefreshClickedReceiver extends BroadcastReceiver {

    final TwitterFragment fragment;

    RefreshClickedReceiver(TwitterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Runs on the main thread by default for a receiver registered in code, so refresh may
        // touch views.
        fragment.refresh();
    }
}
