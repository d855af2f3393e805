/*
 * Whenever the watched view gains or loses focus, asks the layout to update its label visibility,
 * always passing true.
 */
package com.galvimex.andcafhub.views;

import android.view.View;

final class LabelFocusListener implements View.OnFocusChangeListener {
    final FloatLabelLayout layout;

    LabelFocusListener(final FloatLabelLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.layout.updateLabelVisibility(true);
    }
}
