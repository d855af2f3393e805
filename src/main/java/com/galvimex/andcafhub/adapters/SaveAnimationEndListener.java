/*
 * Runs when the save slide-out animation ends. It clears the selected match and redraws, so
 * bindMatch hides the alerts box on the rebind instead of this listener hiding the view itself.
 */
package com.galvimex.andcafhub.adapters;

import android.view.animation.Animation;

final class SaveAnimationEndListener implements Animation.AnimationListener {
    final SaveButtonClickListener listener;

    SaveAnimationEndListener(SaveButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        MatchCalendarAdapter.selectedMatchId = -1;
        listener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
}
