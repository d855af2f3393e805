/*
 * Listener for a caption's fade-in, the counterpart of the hide listener. The caption is made
 * visible when the animation starts, because a GONE view is never drawn and its fade-in would not
 * show.
 */
package com.galvimex.andcafhub.pager;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the caption as its fade-in starts.
 */
final class CaptionShowAnimationListener implements Animation.AnimationListener {
    final InstagramPagerAdapter owner;
    final View captionLayout;

    CaptionShowAnimationListener(InstagramPagerAdapter pagerAdapter, View captionLayout) {
        owner = pagerAdapter;
        this.captionLayout = captionLayout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Doing this at start rather than at end puts the first animated frame on screen already.
        captionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
