/*
 * Keeps the current countdown of one question row so a rebind can stop it; cancel does nothing
 * before any timer has been set.
 */
package com.galvimex.andlivegaming.adapters;

import android.os.CountDownTimer;

public final class QuestionTimerHolder {

    CountDownTimer timer;

    final QuestionAdapter adapter;

    public QuestionTimerHolder(QuestionAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public void cancel() {
        if (timer != null) timer.cancel();
    }
}
