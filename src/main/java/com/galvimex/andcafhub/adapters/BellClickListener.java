/*
 * Opens a match row's alerts box when its bell is tapped. The bell's tag gives the row holder and
 * the box's tag gives the Match, whose id becomes the selection. The box then slides in and the
 * list redraws.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvimex.andcafhub.R;
import com.galvimex.gsm.model.Match;

final class BellClickListener implements View.OnClickListener {
    final MatchCalendarAdapter adapter;

    BellClickListener(MatchCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        // The bell carries the holder as its tag, set by MatchCalendarAdapter.getView; bindMatch
        // sets the Match as the alerts box's tag.
        final MatchViewHolder holder = (MatchViewHolder) v.getTag();
        holder.alertsBox.setVisibility(View.VISIBLE);
        final Match match = (Match) holder.alertsBox.getTag();
        MatchCalendarAdapter.selectedMatchId = match.id;

        final Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.right_to_left_in);
        animation.setFillBefore(true);
        holder.alertsBox.startAnimation(animation);
        // The redraw makes bindMatch hide every other row's box, because only a row whose id
        // equals selectedMatchId keeps its box visible.
        adapter.notifyDataSetChanged();
    }
}
