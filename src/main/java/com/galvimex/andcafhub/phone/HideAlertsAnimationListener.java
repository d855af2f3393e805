/*
 * Completes the hiding of the match alerts panel: the panel held in the activity's matchViewHolder
 * is set to GONE when the animation ends, so it no longer takes layout space.
 */
package com.galvimex.andcafhub.phone;

import android.view.View;
import android.view.animation.Animation;

final class HideAlertsAnimationListener implements Animation.AnimationListener {

    final MatchDetailActivity activity;

    HideAlertsAnimationListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // hide the alerts panel once the animation is over
        activity.matchViewHolder.alertsBox.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
