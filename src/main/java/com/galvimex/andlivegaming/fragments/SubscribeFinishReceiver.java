/*
 * Finishes the subscribe fragment's host activity whenever a broadcast reaches this receiver,
 * ignoring the intent's content; which broadcasts arrive depends on how it is registered.
 */
package com.galvimex.andlivegaming.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SubscribeFinishReceiver extends BroadcastReceiver {
    final SubscribeFragment fragment;

    SubscribeFinishReceiver(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        this.fragment.getActivity().finish();
    }
}
