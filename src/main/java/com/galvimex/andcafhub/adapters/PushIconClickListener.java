/*
 * Click listener set on a push-setting row's icon; it holds its adapter, and its onClick body is
 * empty.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;

final class PushIconClickListener implements View.OnClickListener {

    final PushSettingAdapter owner;

    PushIconClickListener(PushSettingAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

    }
}
