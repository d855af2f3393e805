/*
 * Removes a match row's alerts box from the layout once its hide animation ends; start and repeat
 * events are ignored.
 */
package com.galvimex.andcafhub.fragments;

import android.view.View;
import android.view.animation.Animation;

final class HideAlertAnimationListener implements Animation.AnimationListener {

    final BlockFragmentItem blockItem;

    HideAlertAnimationListener(BlockFragmentItem blockFragmentItem) {
        blockItem = blockFragmentItem;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE is applied only at the end, so the box stays drawn while it animates out and then
        // stops taking up space.
        blockItem.matchViewHolder.alertsBox.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
