/*
 * Drives the countdown of one open, unanswered question row, ticking every 1000 ms: each tick
 * writes the remaining time through the adapter's formatDuration, and the finish handler switches
 * the row to the closed, not-answered look with status level 2.
 */
package com.galvimex.andlivegaming.adapters;

import android.os.CountDownTimer;
import android.view.View;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.DrawableResources;
import com.galvimex.andlivegaming.StringResources;

final class QuestionCountDownTimer extends CountDownTimer {

    final QuestionTimerHolder holderAdapter;

    final QuestionViewHolder holder;

    QuestionCountDownTimer(QuestionTimerHolder holderAdapter, long millisInFuture, QuestionViewHolder holder) {
        super(millisInFuture, 1000);
        this.holderAdapter = holderAdapter;
        this.holder = holder;
    }

    @Override
    public void onTick(long millis) {
        holder.remainingText.setText(holderAdapter.adapter.formatDuration(millis / 1000));
        // Seconds come from integer division, so a tick at 14999 ms gives 14 and turns on the
        // warning icon and color; nothing in this class turns them off again.
        if (millis / 1000 < 15) {
            holder.thumbIcon.setImageResource(DrawableResources.timer_warning_icon);
            holder.remainingText.setTextColor(holderAdapter.adapter.context.getResources().getColor(ColorResources.countdown_warning));
        }
    }

    @Override
    public void onFinish() {
        holder.progressView.setVisibility(View.GONE);
        holder.timerView.setVisibility(View.GONE);
        holder.statusIcon.setImageLevel(2);
        holder.openView.setVisibility(View.VISIBLE);

        holder.statusText.setText(StringResources.not_answered_label);
        holder.answer.setVisibility(View.GONE);
        cancel();
    }
}
