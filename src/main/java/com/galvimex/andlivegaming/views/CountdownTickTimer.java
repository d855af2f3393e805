/*
 * Counts down on one-second ticks and drives a CountdownTextView: each tick pushes the remaining
 * percent and the whole seconds left, and finishing zeroes both and then notifies the view's
 * listener.
 */
package com.galvimex.andlivegaming.views;

import android.os.CountDownTimer;

public final class CountdownTickTimer extends CountDownTimer {

    final CountdownTextView countdownView;
    boolean isRunning = false;

    public CountdownTickTimer(CountdownTextView countdownView, long duration) {
        super(duration, 1000);
        this.countdownView = countdownView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // totalDuration is in seconds, hence the multiplication by 1000; e.g. 15000 ms left of 30
        // s gives 1500000 / 30000 = 50.
        int newRatio = (int) ((float) (millisUntilFinished * 100) / ((long) countdownView.totalDuration * 1000));
        countdownView.setProgressionPercent(newRatio);
        countdownView.setDurationText((int) (millisUntilFinished / 1000));
        if (!isRunning) {
            isRunning = true;
        }
    }

    @Override
    public final void onFinish() {
        countdownView.setDurationText(0);
        countdownView.setProgressionPercent(0);
        if (countdownView.mListener != null) {
            countdownView.mListener.onCountdownFinished();
        }
        isRunning = false;
    }
}
