/*
 * Reveals the match alerts panel with a slide-in animation from R.anim.right_to_left_in.
 */
package com.galvimex.andcafhub.phone;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvimex.andcafhub.R;

final class ShowAlertsClickListener implements View.OnClickListener {

    final MatchDetailActivity activity;

    ShowAlertsClickListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The panel is made VISIBLE before the animation starts, because a GONE view is not drawn
        // and the animation would not be seen.
        activity.matchViewHolder.alertsBox
            .setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(
            activity.getBaseContext(),
            R.anim.right_to_left_in);
        // setFillBefore(true) applies the animation's starting transformation before it runs, so
        // the panel appears at its start position.
        anim.setFillBefore(true);
        activity.matchViewHolder.alertsBox
            .startAnimation(anim);
    }
}
