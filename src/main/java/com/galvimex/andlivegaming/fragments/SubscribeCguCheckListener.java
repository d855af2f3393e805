/*
 * On a click, checks the subscribe fragment's terms radio button; it never unchecks it and does
 * nothing while the button is null.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;

final class SubscribeCguCheckListener implements View.OnClickListener {
    final SubscribeFragment fragment;

    SubscribeCguCheckListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.fragment.mRadioCGU != null) {
            this.fragment.mRadioCGU.setChecked(true);
        }
    }
}
