/*
 * Caches the child views of one question row, looked up once by QuestionAdapter.getView and stored
 * as the row's tag, together with the row's timer holder.
 */
package com.galvimex.andlivegaming.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.utils.CheckableTextView;
import com.galvimex.utils.EvenRelativeLayout;

final class QuestionViewHolder {
    EvenRelativeLayout row;
    TextView titleText;
    ImageView statusIcon;
    View progressView;
    View openView;
    View closedView;
    View timerView;
    ImageView thumbIcon;
    TextView remainingText;
    TextView timeText;
    TextView answer;
    CheckableTextView checkText;
    TextView statusText;

    QuestionTimerHolder timer;

    final QuestionAdapter adapter;

    private QuestionViewHolder(QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    QuestionViewHolder(QuestionAdapter owner, byte b) {
        this(owner);
    }
}
