package com.galvimex.andlivegaming.navigation;

import android.content.DialogInterface;

/**
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface pDialog, int pWhich) {
        pDialog.dismiss();
    }
}
