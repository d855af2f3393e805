/*
 * Reacts to Facebook session changes for the create-league fragment: an opened session continues
 * with afterFacebookAuth, and a closed state other than plain CLOSED shows a login-failure toast.
 */
package com.galvimex.andlivegaming.fragments;

import android.widget.Toast;

import com.facebook.Session;
import com.facebook.SessionState;
import com.galvimex.andlivegaming.ColorResources;

final class CreateLeagueSessionCallback implements Session.StatusCallback {
    final CreateLeagueFragment fragment;

    CreateLeagueSessionCallback(CreateLeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.facebook.Session.StatusCallback
    public final void call(Session session, SessionState state, Exception exception) {
        // A detached fragment has no activity to show a toast in, so the event is dropped.
        if (this.fragment.getActivity() != null) {
            if (state.isOpened()) {
                this.fragment.afterFacebookAuth();
            } else if (state.isClosed() && state != SessionState.CLOSED) {
                Toast.makeText(this.fragment.getActivity(), this.fragment.getString(ColorResources.facebookLoginFailed), 1).show();
            }
        }
    }
}
