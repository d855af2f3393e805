/*
 * Negative-button handler of the logout confirmation; it only dismisses the alert, so no logout
 * request is sent and the user stays signed in.
 */
package com.galvimex.andlivegaming.fragments;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {
    final EditProfileLogoutListener listener;

    LogoutCancelListener(EditProfileLogoutListener listener) {
        this.listener = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
