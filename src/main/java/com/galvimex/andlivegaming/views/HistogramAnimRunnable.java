/*
 * Runs one animation frame of HistogramView: advances every column animator to the current
 * animation time, reposts the view's runnable while any column is still moving, then redraws.
 */
package com.galvimex.andlivegaming.views;

import android.support.v4.view.ViewCompat;
import android.view.animation.AnimationUtils;

import com.galvimex.utils.anims.HeightAnimator;

final class HistogramAnimRunnable implements Runnable {

    final HistogramView histogramView;

    HistogramAnimRunnable(HistogramView histogramView) {
        this.histogramView = histogramView;
    }

    @Override
    public final void run() {
        boolean endAnim = true;
        for (HeightAnimator heightAnimator : histogramView.mHeights) {
            heightAnimator.update(AnimationUtils.currentAnimationTimeMillis());
            // Stays true only if every animator is at rest; an empty list counts as done.
            endAnim = !heightAnimator.isAtRest() ? false : endAnim;
        }

        if (!endAnim) {
            ViewCompat.postOnAnimation(histogramView, histogramView.mAnimRunnable);
        }

        histogramView.invalidate();
    }
}
