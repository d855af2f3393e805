/*
 * Reacts to text edits for the floating label layout. Only the after-change callback acts, asking
 * the layout to update its label visibility with true after each edit; the before and during
 * callbacks are empty.
 */
package com.galvimex.andcafhub.views;

import android.text.Editable;
import android.text.TextWatcher;

final class LabelTextWatcher implements TextWatcher {
    final FloatLabelLayout layout;

    LabelTextWatcher(final FloatLabelLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.layout.updateLabelVisibility(true);
    }
}
