/*
 * Graph user callback that forwards the fetched user, which may be null, to the login fragment's
 * onReceiveUserFacebook; the Response argument is not read.
 */
package com.galvimex.andlivegaming.fragments;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

final class FacebookUserCallback implements Request.GraphUserCallback {

    final LoginFragment fragment;

    FacebookUserCallback(LoginFragment receiver) {
        fragment = receiver;
    }

    @Override
    public final void onCompleted(GraphUser user, Response response) {
        fragment.onReceiveUserFacebook(user);
    }
}
