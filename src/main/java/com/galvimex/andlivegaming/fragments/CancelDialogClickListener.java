/*
 * Dialog button listener that cancels the dialog it is attached to; the stored fragment reference
 * is kept but not read here.
 */
package com.galvimex.andlivegaming.fragments;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final LeagueDetailFragment fragment;

    CancelDialogClickListener(LeagueDetailFragment receiver) {
        fragment = receiver;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
