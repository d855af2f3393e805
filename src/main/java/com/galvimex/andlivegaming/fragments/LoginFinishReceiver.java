/*
 * Broadcast receiver that finishes the login fragment's activity on every intent it receives; the
 * intent's action and extras are not checked.
 */
package com.galvimex.andlivegaming.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoginFinishReceiver extends BroadcastReceiver {

    final LoginFragment fragment;

    LoginFinishReceiver(LoginFragment receiver) {
        fragment = receiver;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.getActivity().finish();
    }
}
