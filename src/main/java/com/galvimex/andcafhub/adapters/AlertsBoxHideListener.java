/*
 * Finishes the slide-out started by MatchCalendarAdapter.hideAlertsBox. When the animation ends,
 * it hides the alerts box view, clears the selected match id and redraws the list, so that no row
 * shows its box again on the next bind.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;
import android.view.animation.Animation;

final class AlertsBoxHideListener implements Animation.AnimationListener {
    final MatchCalendarAdapter adapter;
    final View view;

    AlertsBoxHideListener(MatchCalendarAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // The box is hidden at once, because fillAfter would otherwise keep the slid-out frame on
        // screen until the rebind.
        view.setVisibility(View.GONE);
        MatchCalendarAdapter.selectedMatchId = -1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
}
