/*
 * Forwards a click on the create-league save control to the fragment's onSaveClicked and keeps no
 * state of its own.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;

final class CreateLeagueSaveListener implements View.OnClickListener {
    final CreateLeagueFragment fragment;

    CreateLeagueSaveListener(CreateLeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.fragment.onSaveClicked();
    }
}
