/*
 * A CountDownTimer that ticks once per second and turns the remaining milliseconds into elapsed
 * minutes on the row's progress view. When it finishes, it switches the row to the same
 * finished-match state that bindMatch gives statusId 2.
 */
package com.galvimex.andcafhub.adapters;

import android.content.Context;
import android.os.CountDownTimer;

import com.galvimex.andcafhub.R;

final class MatchCountdownTimer extends CountDownTimer {
    final MatchViewHolder holder;
    final int matchTime;
    final Context context;

    MatchCountdownTimer(long millisInFuture, MatchViewHolder holder, int matchTime, Context context) {
        super(millisInFuture, 1000);
        this.holder = holder;
        this.matchTime = matchTime;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed minutes are total minutes minus remaining whole minutes. With matchTime 5640000
        // and 3840000 ms left, that is 94 - 64 = 30.
        holder.progressTimer.setProgress((matchTime / 60000) - (((int) millisUntilFinished) / 60000));
    }

    @Override
    public void onFinish() {
        holder.alertSwitcher.setDisplayedChild(1);
        holder.alertsButton.setEnabled(false);
        holder.alertsButton.setImageResource(R.drawable.ic_bell_non_activated);
        holder.alertsButton.setFocusable(true);
        holder.alertsButton.setClickable(false);
        holder.status.setText(context.getString(R.string.ch_last_match));
    }
}
