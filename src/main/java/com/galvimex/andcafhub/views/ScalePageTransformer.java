/*
 * Animates ViewPager pages near the center by shifting the child view with the image id against
 * the scroll and scaling the page.
 */
package com.galvimex.andcafhub.views;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvimex.andcafhub.R;

public final class ScalePageTransformer implements ViewPager.PageTransformer {
    private int marginOffset = 0;
    private float translationFactor = 0.2f;

    private int id = R.id.image;

    @Override
    public final void transformPage(View view, float dimen) {
        final View image = view.findViewById(this.id);
        // Pages at -1 or beyond, or at 1 or beyond, are off screen and keep whatever transform
        // they last got.
        if (image != null && dimen > -1 && dimen < 1) {
            // For an image 400px wide at position 0.5, the shift is -(400 * 0.5 * 0.2) = -40px, or
            // -160px after useWideTranslation.
            image.setTranslationX(-(image.getWidth() * dimen * this.translationFactor));
            float scale = ((float) view.getWidth() - this.marginOffset) / view.getWidth();
            if (dimen == 0) {
                view.setScaleX(1f);
                view.setScaleY(1f);
            } else {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
    }

    public final void useWideTranslation() {
        this.translationFactor = 0.8f;
    }
}
