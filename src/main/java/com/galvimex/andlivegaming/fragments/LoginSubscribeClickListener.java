/*
 * Click listener that forwards any click to the login fragment's onSubscribeClicked handler,
 * whichever view was clicked.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;

final class LoginSubscribeClickListener implements View.OnClickListener {

    final LoginFragment fragment;

    LoginSubscribeClickListener(LoginFragment receiver) {
        fragment = receiver;
    }

    @Override
    public final void onClick(View v) {
        fragment.onSubscribeClicked();
    }
}
