/*
 * Facebook session status callback for the login fragment. An opened session marks the login as
 * Facebook-based and hands the session to afterFacebookAuth. A closed session clears that mark.
 * Other states are ignored.
 */
package com.galvimex.andlivegaming.fragments;

import android.widget.Toast;

import com.facebook.Session;
import com.facebook.SessionState;
import com.galvimex.andlivegaming.ColorResources;

final class FacebookSessionCallback implements Session.StatusCallback {

    final LoginFragment fragment;

    FacebookSessionCallback(LoginFragment receiver) {
        fragment = receiver;
    }

    @Override
    public final void call(Session session, SessionState state, Exception exception) {
        // Ignores callbacks while the fragment is not attached to an activity, since the toast and
        // the string lookup below need one.
        if (fragment.getActivity() == null) {
            return;
        }
        if (state.isOpened()) {
            fragment.mConnectWithFacebook = true;
            fragment.afterFacebookAuth(session);
        } else if (state.isClosed()) {
            // A plain CLOSED state clears the mark silently; any other closed state, such as
            // CLOSED_LOGIN_FAILED, also shows a long toast.
            if (state != SessionState.CLOSED) {
                Toast.makeText(fragment.getActivity(),
                               fragment.getString(ColorResources.pr),
                               Toast.LENGTH_LONG).show();
            }
            fragment.mConnectWithFacebook = false;
        }
    }
}
