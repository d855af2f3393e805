/*
 * Dims an image view to half opacity for as long as it is pressed.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that turns half transparent while pressed.
 */
public class AlphaImageView extends ImageView {

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Alpha applies to the whole view, so the image and background fade together.
        setAlpha(isPressed() ? 0.5f : 1f);
    }
}
