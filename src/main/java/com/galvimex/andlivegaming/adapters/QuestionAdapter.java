/*
 * Shows a list of Question objects in question_item rows, each row's look chosen by whether the
 * question is in progress, resolved and answered by the user. getView caches child views in a
 * QuestionViewHolder kept as the row's tag, and each holder owns a QuestionTimerHolder whose
 * QuestionCountDownTimer updates an open, unanswered row every second through formatDuration.
 * Because rows are recycled, every bind cancels or replaces the row's timer before reuse.
 */
package com.galvimex.andlivegaming.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.navigation.StringUtils;
import com.galvimex.utils.CheckableTextView;
import com.galvimex.utils.EvenRelativeLayout;
import com.galvimex.utils.TimeParts;
import com.galvimex.utils.TimeUtils2;

import java.util.ArrayList;
import java.util.Date;

public final class QuestionAdapter extends BaseAdapter {

    private String mDayString;
    private String mHourString;
    protected Context context;
    protected ArrayList<Question> mData;
    private LayoutInflater inflater;
    private String mMinString;
    private String mSecondsString;

    public QuestionAdapter(Context context, ArrayList<Question> data) {
        mDayString = context.getString(StringResources.day_suffix);
        mHourString = context.getString(StringResources.hour_suffix);
        mSecondsString = context.getString(StringResources.second_suffix);
        mMinString = context.getString(StringResources.minute_suffix);
        this.context = context;
        this.mData = data;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list reference rather than copying the list, then asks attached views to
     * redraw.
     */
    public void setData(ArrayList<Question> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, final View view, ViewGroup parent) {
        Question question = mData.get(position);
        View cellView = view;
        if (cellView == null) {
            cellView = inflater.inflate(LayoutResources.question_item, parent, false);
        }
        // The tag is null only for a freshly inflated or untagged view, so the lookups below run
        // once per view and later binds reuse the same holder and timer holder.
        QuestionViewHolder holder = (QuestionViewHolder) cellView.getTag();

        if (holder == null) {
            holder = new QuestionViewHolder(this, (byte) 0);
            holder.row = (EvenRelativeLayout) cellView.findViewById(ViewIdResources.row_layout);
            holder.titleText = (TextView) cellView.findViewById(ViewIdResources.title);
            holder.statusIcon = (ImageView) cellView.findViewById(ViewIdResources.status_icon);
            holder.progressView = cellView.findViewById(ViewIdResources.progress_view);
            holder.openView = cellView.findViewById(ViewIdResources.open_view);
            holder.closedView = cellView.findViewById(ViewIdResources.closed_view);
            holder.timerView = cellView.findViewById(ViewIdResources.timer_view);
            holder.thumbIcon = (ImageView) cellView.findViewById(ViewIdResources.thumb_icon);
            holder.remainingText = (TextView) cellView.findViewById(ViewIdResources.remaining_text);
            holder.timeText = (TextView) cellView.findViewById(ViewIdResources.time);
            holder.answer = (TextView) cellView.findViewById(ViewIdResources.answer);
            holder.checkText = (CheckableTextView) cellView.findViewById(ViewIdResources.check_text);
            holder.statusText = (TextView) cellView.findViewById(ViewIdResources.status_text);
            holder.timer = new QuestionTimerHolder(this);
            cellView.setTag(holder);
        }

        holder.titleText.setText(StringUtils.toUpperOrNull(question.title));
        // For a question in progress the icon level is 1 when the user has answers and 0
        // otherwise.
        if (question.isInProgress()) {
            holder.statusIcon.setImageLevel(question.hasMyAnswers() ? 1 : 0);
        } else {
            // For other questions level 1 means either unresolved with own answers or no wrong
            // answer, and 2 covers the rest; an unresolved question without own answers gets 1
            // only if hasNoWrongAnswer is true.
            holder.statusIcon.setImageLevel((!question.resolved && question.hasMyAnswers()) ? 1 : question.hasNoWrongAnswer() ? 1 : 2);
        }
        // A finished question the user did not answer shows its signed score with every "+"
        // removed, so "+10" appears as "10"; all other rows show the signed text unchanged.
        holder.checkText.setText(question.isFinished() && !question.hasMyAnswers() ? question.getDisplayScoreWithSign().replace("+", "") : question.getDisplayScoreWithSign());
        // The check is cleared only for an unresolved question with own answers; every other row
        // is shown checked.
        if (!question.resolved) {
            if (question.hasMyAnswers()) {
                holder.checkText.setChecked(false);
            } else {
                holder.checkText.setChecked(true);
            }
        } else {
            holder.checkText.setChecked(true);
        }

        // A question no longer in progress always shows the open and closed views and hides
        // progress, whatever the user answered.
        if (!question.isInProgress()) {
            holder.openView.setVisibility(View.VISIBLE);
            holder.progressView.setVisibility(View.GONE);
            holder.closedView.setVisibility(View.VISIBLE);

            // Both branches hide timerView and cancel the timer, so no state from a recycled row
            // is kept.
            if (question.hasMyAnswers()) {
                holder.statusText.setText(StringResources.answered_label);
                holder.answer.setText(question.getMyAnswersText());
                holder.answer.setVisibility(View.VISIBLE);
                holder.timerView.setVisibility(View.GONE);
                holder.timer.cancel();
            } else {
                holder.statusText.setText(StringResources.not_answered_label);
                holder.answer.setVisibility(View.GONE);
                holder.timerView.setVisibility(View.GONE);
                holder.timer.cancel();

            }
        } else {
            if (question.hasMyAnswers()) {
                holder.openView.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.closedView.setVisibility(View.VISIBLE);
                holder.timerView.setVisibility(View.GONE);

                holder.statusText.setText(StringResources.answered_label);
                holder.answer.setText(question.getMyAnswersText());
                holder.answer.setVisibility(View.VISIBLE);

                holder.timer.cancel();
            } else {
                // Only an open, unanswered question shows the timer and progress views and runs a
                // countdown.
                holder.openView.setVisibility(View.GONE);
                holder.progressView.setVisibility(View.VISIBLE);
                holder.closedView.setVisibility(View.GONE);
                holder.timerView.setVisibility(View.VISIBLE);
                QuestionTimerHolder timer = holder.timer;
                // Remaining time is the question's endTime minus the current Date.getTime(); a
                // question whose end has passed yields zero or a negative value.
                long remaining = question.endTime - new Date().getTime();
                // The row's previous timer, possibly started for another question before the row
                // was recycled, is cancelled before a new one replaces it, otherwise both would
                // write into the same views.
                timer.cancel();
                timer.timer = new QuestionCountDownTimer(timer, remaining, holder).start();
            }
        }
        holder.row.setEven(position % 2 == 0);
        return cellView;
    }

    /**
     * Returns only the largest non-zero unit among days, hours and minutes from
     * TimeUtils2.toTimeParts, after scaling the argument by 1000; when all three are zero it falls
     * back to the full seconds value, so 42 gives "42" plus the seconds suffix.
     */
    protected String formatDuration(long seconds) {
        TimeParts parts = TimeUtils2.toTimeParts(seconds * 1000);

        if (parts.days > 0) {
            return parts.days + mDayString;
        } else if (parts.hours > 0) {
            return parts.hours + mHourString;
        } else if (parts.minutes > 0) {
            return parts.minutes + mMinString;
        }
        return seconds + mSecondsString;
    }
}
