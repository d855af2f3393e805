/*
 * Animated bar chart of answer percentages for a Question with two, three or four answers. onDraw
 * picks a layout by answer count. drawColumn turns each percent into a bar-top y, feeds it to that
 * column's HeightAnimator, and draws the bar, a percent badge and, for the user's own answers, a
 * label. Each draw posts mAnimRunnable, which steps the animators and invalidates, so bars move
 * toward their targets across frames. Paints, drawables and text are built once in init through
 * overridable resource hooks.
 */
package com.galvimex.andlivegaming.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.DimenResources;
import com.galvimex.andlivegaming.DrawableResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.model.Answer;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.utils.anims.HeightAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public class HistogramView extends View {

    /**
     * Bar stroke width in px; it is also the stroke width of both column paints.
     */
    protected float mHistoWidth;
    protected float mHistoTextPadding;
    protected Paint mPaintGreen;
    protected Paint mPaintBlue;
    protected Paint mPaintTextWhite;
    protected Paint mPaintTextGreen;
    protected String mYourAnswer;
    protected Drawable mPercentDrawable;
    protected Drawable mPercentDrawable2;
    protected Question mQuestion;

    /**
     * One animator per column, indexed by answer position and created lazily by drawColumn; each
     * holds the current animated bar-top y.
     */
    protected ArrayList<HeightAnimator> mHeights = new ArrayList<>();

    /**
     * Shared frame runnable; onDraw and HistogramAnimRunnable both post this same instance.
     */
    protected Runnable mAnimRunnable = new HistogramAnimRunnable(this);

    public HistogramView(Context context) {
        super(context);
        init(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * A history question keeps the current animator state; any other question resets the animators
     * before it is shown.
     */
    public void setQuestion(Question question, boolean historyQuestion) {
        if (!historyQuestion) {
            resetAnimation();
        }
        setQuestion(question);
    }

    public void setQuestion(Question question) {
        mQuestion = question;

        invalidate();
    }

    /**
     * Positions and targets are y coordinates, so 0 is the top edge of the view, not an empty bar;
     * drawColumn sets the real targets on the next draw.
     */
    public void resetAnimation() {
        for (HeightAnimator heightAnimator : mHeights) {
            heightAnimator.setPosition(0f, AnimationUtils.currentAnimationTimeMillis());
            heightAnimator.setTarget(0f, AnimationUtils.currentAnimationTimeMillis());
        }
    }

    protected void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Forces software rendering for this view on API 11 and above.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        Resources res = context.getResources();

        mHistoWidth = res.getDimension(DimenResources.histo_width);
        mHistoTextPadding = res.getDimension(DimenResources.histo_text_padding);

        mPaintBlue = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBlue.setColor(res.getColor(getColorOtherColumn()));
        mPaintBlue.setStyle(Paint.Style.STROKE);
        mPaintBlue.setStrokeWidth(mHistoWidth);

        mPaintTextWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintTextWhite.setColor(res.getColor(getColorOtherText()));
        mPaintTextWhite.setTextSize(getContext().getResources().getDimension(getDimenTextPercent()));
        mPaintTextWhite.setTypeface(getTypefaceTextPercent());

        mPaintTextGreen = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintTextGreen.setColor(res.getColor(getColorYourText()));
        mPaintTextGreen.setTextSize(res.getDimension(DimenResources.your_answer_text_size));
        mPaintTextGreen.setTypeface(Typeface.DEFAULT_BOLD);

        mPaintGreen = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintGreen.setColor(res.getColor(getColorYourColumn()));
        mPaintGreen.setStyle(Paint.Style.STROKE);
        mPaintGreen.setStrokeWidth(mHistoWidth);

        // Measured sizes are still 0 during construction; onSizeChanged later sets the real
        // bounds.
        rectF.set(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(),
                getMeasuredHeight() - getPaddingBottom());

        mYourAnswer = context.getString(StringResources.your_answer);

        mPercentDrawable = res.getDrawable(DrawableResources.percent_background);
        mPercentDrawable2 = res.getDrawable(DrawableResources.percent_background_small);
    }

    /**
     * Resource hooks for subclasses, read by init while the constructor runs, so an override must
     * not depend on subclass fields, which are not yet initialised then.
     */
    @DimenRes
    protected int getDimenTextPercent() {
        return DimenResources.percent_text_size;
    }

    protected Typeface getTypefaceTextPercent() {
        return Typeface.DEFAULT_BOLD;
    }

    @ColorRes
    protected int getColorOtherColumn() {
        return ColorResources.histo_other_column;
    }

    @ColorRes
    protected int getColorYourColumn() {
        return ColorResources.histo_your_column;
    }

    @ColorRes
    protected int getColorOtherText() {
        return ColorResources.histo_other_text;
    }

    @ColorRes
    protected int getColorYourText() {
        return ColorResources.histo_your_text;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rectF.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    public Question getQuestion() {
        return mQuestion;
    }

    protected RectF rectF = new RectF();
    protected Rect mRect = new Rect();

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        if (mQuestion != null) {
            // Any other answer count draws no columns.
            if (mQuestion.answers.size() == 3) {
                draw3Answers(canvas);
            } else if (mQuestion.answers.size() == 2) {
                draw2Answers(canvas);
            } else if (mQuestion.answers.size() == 4) {
                draw4Answers(canvas);
            }
        }
        canvas.restore();


        // Removing first keeps a single queued frame however often onDraw runs.
        removeCallbacks(mAnimRunnable);

        ViewCompat.postOnAnimation(this, mAnimRunnable);

        super.onDraw(canvas);
    }

    protected void draw2Answers(Canvas canvas) {
        final float columnWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        final float columnHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // The k-th of n columns is centred at (2k+1)/(2n) of the content width; e.g. 400 px with
        // no padding puts the two columns at 100 and 300.
        drawColumn(canvas, columnHeight, getPaddingLeft() + columnWidth / 4, 0);
        drawColumn(canvas, columnHeight, getPaddingLeft() + 3 * columnWidth / 4, 1);
    }

    protected void draw3Answers(Canvas canvas) {
        final float columnWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        final float columnHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        drawColumn(canvas, columnHeight, getPaddingLeft() + columnWidth / 6, 0);
        drawColumn(canvas, columnHeight, getPaddingLeft() + 3 * columnWidth / 6, 1);
        drawColumn(canvas, columnHeight, getPaddingLeft() + 5 * columnWidth / 6, 2);
    }

    protected void draw4Answers(Canvas canvas) {
        final float columnWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        // Same value as the inline height used by the two- and three-answer layouts.
        final float columnHeight = getAvailableHeight();

        drawColumn(canvas, columnHeight, getPaddingLeft() + columnWidth / 8, 0);
        drawColumn(canvas, columnHeight, getPaddingLeft() + 3 * columnWidth / 8, 1);
        drawColumn(canvas, columnHeight, getPaddingLeft() + 5 * columnWidth / 8, 2);
        drawColumn(canvas, columnHeight, getPaddingLeft() + 7 * columnWidth / 8, 3);
    }

    protected float getPercent(int position) {
        // Returns 0 when there is no question or fewer percentages than columns.
        if (mQuestion != null && position < mQuestion.answerPercentages.size()) {
            return mQuestion.answerPercentages.get(position);
        }
        return 0;
    }

    protected int getAvailableHeight() {
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    protected void drawColumn(Canvas canvas, float columnHeight, float px, int position) {
        // Truncated to int, so 33.9 is shown and sized as 33.
        int percent = (int) getPercent(position);
        String text = percent + "%";
        mPaintTextWhite.getTextBounds(text, 0, text.length(), mRect);
        int width = mRect.right - mRect.left;
        int height = mRect.bottom - mRect.top;

        // Bar top y: the height left after reserving two text lines and three paddings is scaled
        // by percent. E.g. no padding, columnHeight 500, text height 20, mHistoTextPadding 10: 50%
        // gives 500 - 50 * 430 / 100 = 285.
        float columnHeightValue = getPaddingBottom() + columnHeight - percent * (columnHeight - height * 2 - 3 * mHistoTextPadding) / 100;

        HeightAnimator heightAnimator;

        // Columns are drawn in position order, so a missing animator always has an index equal to
        // the list size; it starts at the baseline, an empty bar.
        if (mHeights.size() == position) {
            heightAnimator = new HeightAnimator(10, 1);
            heightAnimator.setPosition(getPaddingTop() + columnHeight, AnimationUtils.currentAnimationTimeMillis());
            heightAnimator.setTarget(columnHeightValue, AnimationUtils.currentAnimationTimeMillis());

            mHeights.add(heightAnimator);
        } else {
            heightAnimator = mHeights.get(position);
            // Existing columns keep their current position and are only retargeted, so a new
            // question animates from the old height.
            heightAnimator.setTarget(columnHeightValue, AnimationUtils.currentAnimationTimeMillis());
        }

        // Needs mQuestion.answers to hold this position; onDraw only reaches here for a non-null
        // question.
        final boolean isUserAnswer = isUserAnswer(mQuestion.answers.get(position));
        // Line from the baseline up to the animated top, in green paint for the user's answer.
        canvas.drawLine(px, getPaddingTop() + columnHeight, px, heightAnimator.getPosition(), isUserAnswer ? mPaintGreen : mPaintBlue);

        // Values of 10 and above use the percent_background drawable, single digits the small one;
        // both are centred on px and start mHistoTextPadding above the bar top.
        if (percent >= 10) {
            mPercentDrawable.setBounds(
                    (int) (px - mPercentDrawable.getIntrinsicWidth() / 2),
                    (int) (heightAnimator.getPosition() - mHistoTextPadding),
                    (int) (px + mPercentDrawable.getIntrinsicWidth() / 2),
                    (int) (heightAnimator.getPosition() - mHistoTextPadding + mPercentDrawable.getIntrinsicHeight()));
            mPercentDrawable.draw(canvas);
        } else {
            mPercentDrawable2.setBounds(
                    (int) (px - mPercentDrawable2.getIntrinsicWidth() / 2),
                    (int) (heightAnimator.getPosition() - mHistoTextPadding),
                    (int) (px + mPercentDrawable2.getIntrinsicWidth() / 2),
                    (int) (heightAnimator.getPosition() - mHistoTextPadding + mPercentDrawable2.getIntrinsicHeight()));
            mPercentDrawable2.draw(canvas);
        }

        // Percent text is centred on px with its baseline two paddings above the bar top.
        canvas.drawText(text, px - width / 2, heightAnimator.getPosition() - 2 * mHistoTextPadding, mPaintTextWhite);

        if (isUserAnswer) {
            // mRect is reused for the label width, while height still holds the percent text's
            // height for the vertical offset.
            mPaintTextGreen.getTextBounds(mYourAnswer, 0, mYourAnswer.length(), mRect);
            width = mRect.right - mRect.left;
            canvas.drawText(mYourAnswer, px - width / 2, heightAnimator.getPosition() - height - 3 * mHistoTextPadding, mPaintTextGreen);
        }
    }

    /**
     * Matches the answer id against each id in mQuestion.myAnswers; a null answer or id is never
     * the user's.
     */
    protected boolean isUserAnswer(Answer answer) {
        boolean result = false;
        if (answer == null || answer.id == null) {
            return false;
        }
        for (String id : mQuestion.myAnswers) {
            if (answer.id.equals(id)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
