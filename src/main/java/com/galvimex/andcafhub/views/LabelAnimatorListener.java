/*
 * Hides the floating label and puts the stored hint back on the edit text once a label animation
 * ends; the start, cancel and repeat callbacks do nothing.
 */
package com.galvimex.andcafhub.views;

import android.animation.Animator;
import android.view.View;

final class LabelAnimatorListener implements Animator.AnimatorListener {

    final FloatLabelLayout layout;

    LabelAnimatorListener(final FloatLabelLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.layout.mLabel.setVisibility(View.INVISIBLE);
        // The layout's hint is read at the moment the animation ends, so it picks up whatever
        // value the layout holds then.
        this.layout.mEditText.setHint(this.layout.mHint);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
