/*
 * Listener for a caption's fade-out. It leaves the caption alone while the fade runs and sets it
 * GONE only when the animation ends, so the caption stays on screen for the whole fade.
 */
package com.galvimex.andcafhub.pager;

import android.view.View;
import android.view.animation.Animation;

/**
 * Removes the caption once its fade-out ends.
 */
final class CaptionHideAnimationListener implements Animation.AnimationListener {
    final InstagramPagerAdapter owner;
    final View captionLayout;

    CaptionHideAnimationListener(InstagramPagerAdapter pagerAdapter, View captionLayout) {
        owner = pagerAdapter;
        this.captionLayout = captionLayout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also frees the layout space the caption held.
        captionLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
