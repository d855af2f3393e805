package com.galvimex.andcafhub.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener, used to null the current animator after it has completed.
 */
final class RippleAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Clearing mCurrentAnimator at the end marks that no ripple animation is running.
     */
    final RippleDrawable drawable;

    RippleAnimatorListener(RippleDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The superclass method body is empty; the call here does no extra work.
        super.onAnimationEnd(animation);
        this.drawable.mCurrentAnimator = null;
    }
}
