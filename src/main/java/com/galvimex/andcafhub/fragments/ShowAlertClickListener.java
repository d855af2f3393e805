/*
 * On click, reveals a match row's alerts box by making it visible and playing the right-to-left
 * slide-in animation on it.
 */
package com.galvimex.andcafhub.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvimex.andcafhub.R;

final class ShowAlertClickListener implements View.OnClickListener {

    final BlockFragmentItem blockItem;

    ShowAlertClickListener(BlockFragmentItem blockFragmentItem) {
        blockItem = blockFragmentItem;
    }

    @Override
    public final void onClick(View v) {
        // The box is made visible first, because a view that is not visible does not draw its
        // animation.
        blockItem.matchViewHolder.alertsBox.setVisibility(View.VISIBLE);

        Animation fadeInAnimation = AnimationUtils.loadAnimation(blockItem.getActivity(),
                R.anim.right_to_left_in);
        // Fill-before applies the animation's starting transform before it runs, so the box is
        // drawn at its start position from the first frame.
        fadeInAnimation.setFillBefore(true);
        blockItem.matchViewHolder.alertsBox.startAnimation(fadeInAnimation);
    }
}
