package com.galvimex.andcafhub.pager;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Tap handler that fades a page's caption out or in, depending on the caption's current
 * visibility. It only starts the animation and never changes the visibility itself.
 */
final class InstagramCaptionToggleListener implements View.OnClickListener {
    final InstagramPagerAdapter owner;

    final View                  captionLayout;

    final AlphaAnimation        showAnimation;

    final AlphaAnimation        hideAnimation;

    /**
     * The hide animation comes before the show animation in the parameter list, which is the
     * reverse of the field order.
     */
    InstagramCaptionToggleListener(InstagramPagerAdapter pagerAdapter, View captionLayout,
            AlphaAnimation hideAnimation, AlphaAnimation showAnimation) {
        owner = pagerAdapter;
        this.captionLayout = captionLayout;
        this.showAnimation = showAnimation;
        this.hideAnimation = hideAnimation;
    }

    @Override
    public final void onClick(View v) {
        // VISIBLE starts the fade-out and GONE starts the fade-in. INVISIBLE matches neither
        // branch, so a tap does nothing while the caption is in that state.
        if (captionLayout.getVisibility() == View.VISIBLE) {
            captionLayout.startAnimation(hideAnimation);
        } else if (captionLayout.getVisibility() == View.GONE) {
            captionLayout.startAnimation(showAnimation);
        }
    }
}
