/*
 * Forwards a click on the modify-league save control to the fragment's onSaveClicked and keeps no
 * state of its own.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;

final class ModifyLeagueSaveListener implements View.OnClickListener {
    final ModifyLeagueFragment fragment;

    ModifyLeagueSaveListener(ModifyLeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.fragment.onSaveClicked();
    }
}
