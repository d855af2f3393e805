/*
 * Positive-button handler of the logout confirmation: it dismisses the alert, shows an
 * indeterminate, cancelable progress dialog stored in the fragment's mDialog, then starts the
 * LOGOUT request through the fragment.
 */
package com.galvimex.andlivegaming.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.data.RequestType;

final class EditProfileLogoutConfirmListener implements DialogInterface.OnClickListener {
    final EditProfileLogoutListener listener;

    EditProfileLogoutConfirmListener(EditProfileLogoutListener listener) {
        this.listener = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        EditProfileFragment editProfileFragment = this.listener.fragment;
        Context activity = this.listener.fragment.getActivity();
        // The progress dialog opens before the request starts, so it is already showing while
        // LOGOUT runs, and it is held on the fragment rather than here.
        editProfileFragment.mDialog = ProgressDialog.show(activity, "", activity.getString(ColorResources.loggingOut), true, true);
        this.listener.fragment.loadRequest(RequestType.LOGOUT, null);
    }
}
