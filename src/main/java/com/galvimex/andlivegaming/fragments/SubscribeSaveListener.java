/*
 * Forwards a click on the subscribe save control to the fragment's onSaveClick and keeps no state
 * of its own.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;

final class SubscribeSaveListener implements View.OnClickListener {
    final SubscribeFragment fragment;

    SubscribeSaveListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.fragment.onSaveClick();
    }
}
