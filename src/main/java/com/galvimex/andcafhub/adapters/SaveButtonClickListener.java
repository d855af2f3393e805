/*
 * Handles the save button in a match row's alerts box. It reports the three checkbox states for
 * the row's Match to the adapter's AlertListener, then slides the box out;
 * SaveAnimationEndListener clears the selection afterwards.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvimex.andcafhub.R;
import com.galvimex.gsm.model.Match;

final class SaveButtonClickListener implements View.OnClickListener {
    final MatchCalendarAdapter adapter;

    SaveButtonClickListener(MatchCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        final MatchViewHolder holder = (MatchViewHolder) v.getTag();
        final Match match = (Match) holder.alertsBox.getTag();
        // This call leaves the adapter's alert map unchanged, so the bell icon only changes after
        // setAlerts receives an updated map.
        adapter.mOnAlertsChangedListener.onAlertUpdate(match.id,
                holder.lineupsCheckBox.isChecked(),
                holder.eventsCheckBox.isChecked(),
                holder.goalsCheckBox.isChecked());
        final Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.left_to_right_out);
        // fillBefore applies the animation's first frame before it starts.
        animation.setFillBefore(true);
        animation.setAnimationListener(new SaveAnimationEndListener(this));
        holder.alertsBox.startAnimation(animation);
    }
}
