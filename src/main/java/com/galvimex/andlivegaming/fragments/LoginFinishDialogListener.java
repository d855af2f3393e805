/*
 * Dialog button listener that finishes the login fragment's activity whichever button was pressed;
 * the dialog and the button index are not read.
 */
package com.galvimex.andlivegaming.fragments;

import android.content.DialogInterface;

final class LoginFinishDialogListener implements DialogInterface.OnClickListener {

    final LoginFragment fragment;

    LoginFinishDialogListener(LoginFragment receiver) {
        fragment = receiver;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
