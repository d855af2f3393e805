/*
 * On a click, builds and shows an alert asking to confirm logout; its OK button runs
 * EditProfileLogoutConfirmListener and its No button runs LogoutCancelListener, each given this
 * listener to reach the fragment.
 */
package com.galvimex.andlivegaming.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.galvimex.andlivegaming.ColorResources;

final class EditProfileLogoutListener implements View.OnClickListener {
    final EditProfileFragment fragment;

    EditProfileLogoutListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AlertDialog.Builder ad = new AlertDialog.Builder(this.fragment.getActivity());
        ad.setMessage(ColorResources.logoutConfirmation);
        ad.setPositiveButton(android.R.string.ok, new EditProfileLogoutConfirmListener(this));
        ad.setNegativeButton(android.R.string.no, new LogoutCancelListener(this));
        Dialog dialog = ad.create();
        // Feature id 1 is Window.FEATURE_NO_TITLE, which must be requested before the dialog is
        // shown.
        dialog.requestWindowFeature(1);
        dialog.show();
    }
}
