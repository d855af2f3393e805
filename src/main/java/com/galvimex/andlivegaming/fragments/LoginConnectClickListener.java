/*
 * Click listener that forwards any click to the login fragment's onConnectClicked handler; the
 * view argument is unused.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;

final class LoginConnectClickListener implements View.OnClickListener {

    final LoginFragment fragment;

    LoginConnectClickListener(LoginFragment receiver) {
        fragment = receiver;
    }

    @Override
    public final void onClick(View v) {
        fragment.onConnectClicked();
    }
}
