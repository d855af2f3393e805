/*
 * Draws a rounded answer panel split into two, three or four tappable regions. It places one
 * TextView per answer inside those regions, plus a score TextView per answer for prediction
 * questions, and tracks which region is pressed and which are selected. setQuestion builds the
 * children, onMeasure and onLayout size and place them by id and order, and onDraw paints the
 * frame, the divider lines and each region's fill. Touches go from onTouchEvent to pickAnswer,
 * which maps the point to a region index and passes it to setSelectedOrPressedAnswer. That method
 * updates the press and selection state that fillColor reads on the next draw and that
 * getSelectedAnswer reports.
 */
package com.galvimex.andlivegaming.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andlivegaming.DimenResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.model.Answer;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.model.QuestionType;
import com.galvimex.andlivegaming.navigation.StringUtils;

import java.util.ArrayList;

/**
 * Only 2, 3 or 4 answers are handled: any other count gets the frame but no regions, no child
 * placement and no touch handling. Region index i stands for answer i of the current question
 * throughout drawing, layout and hit testing.
 */
public class AnswersView extends ViewGroup {

    /**
     * 45 degrees in radians; mRadius times its sine is the offset from a corner's arc centre to
     * that arc's midpoint, where the three-answer dividers start.
     */
    private static final double ANGEL = Math.PI / 4;

    /**
     * Built once in init; mPaintBg also fills unselected regions, so its shadow layer applies to
     * those fills too.
     */
    private Paint mPaintBg;
    private Paint mPaintStrokeWhite;
    private Paint mPaintStrokeBlue;
    private Paint mPaintGreen;
    private Paint mPaintGreenPressed;
    private Paint mPaintTextWhite;

    /**
     * Corner radius of the frame and region paths, also used as the background shadow's blur and
     * x/y offset.
     */
    private float mRadius;
    /**
     * Width of every divider stroke and the distance between each white line and its blue twin.
     */
    private float mStrokeWidth;
    private float mPadding;
    /**
     * Room kept free around the middle of the panel; text areas stop half of this short of the
     * centre lines.
     */
    private float mCountdownSize;
    private float mTextPadding;

    /**
     * Null until setQuestion; onDraw, onLayout and pickAnswer skip all region work while it is
     * null.
     */
    private Question mQuestion;

    private int mLeftWidth;
    private int mRightWidth;

    /**
     * One flag per answer index, fixed at four entries, so at most four answers can be tracked;
     * read by fillColor and getSelectedAnswer.
     */
    public boolean[] multiSelected = {false, false, false, false};

    /**
     * Set on ACTION_DOWN inside a region and cleared on ACTION_UP, CANCEL or OUTSIDE; while true,
     * region mPressedPosition is painted with the pressed colour, and -1 means no region.
     */
    private boolean mActionDown = false;
    private int mPressedPosition = -1;

    /**
     * Outer frame, inset by mPadding on every side.
     */
    private RectF rectF = new RectF();
    /**
     * Scratch path and oval reused on every draw pass; each region is built into mPath just before
     * fillColor paints it.
     */
    private Path mPath = new Path();
    private RectF mRectSelected = new RectF();

    public AnswersView(Context context) {
        super(context);
        init(context, null);
    }

    public AnswersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AnswersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Clears press and selection state but keeps the current question and its child views, then
     * redraws with every region unselected.
     */
    public void reInitialiseView() {
        mPressedPosition = -1;
        mActionDown = false;
        multiSelected = new boolean[] {false, false, false, false};
        invalidate();
    }

    /**
     * Collects answers whose flags are set, in answer order; flags {true, false, true, false} on a
     * four-answer question give answers 0 and 2. A question must be set whenever any flag is true.
     */
    public ArrayList<Answer> getSelectedAnswer() {
        ArrayList<Answer> answers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (multiSelected[i]) {
                answers.add(mQuestion.answers.get(i));
            }
        }

        return answers;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Score and text children are counted separately, so the nth score view and the nth text
        // view both land in answer n's region; setQuestion adds them as score then text per
        // answer, e.g. P0, T0, P1, T1 for two prediction answers. GONE children advance neither
        // counter.
        if (mQuestion != null) {
            int count = mQuestion.answers.size();
            int childCountPoints = 0;
            int childCountAnswers = 0;
            for (int i = 0; i < getChildCount(); i++) {
                final TextView child = (TextView) getChildAt(i);

                if (child.getVisibility() == GONE) {
                    continue;
                }

                // Interior size inside the padding; all region coordinates are offsets from
                // mPadding within this box.
                final float measuredWidth = getMeasuredWidth() - 2.0f * mPadding;
                final float measuredHeight = getMeasuredHeight() - 2.0f * mPadding;

                if (child.getId() == ViewIdResources.answerPoints) {
                    layoutPoints(count, childCountPoints, child, measuredWidth, measuredHeight);
                    childCountPoints += 1;
                } else if (child.getId() == ViewIdResources.answerText) {
                    layoutAnswers(count, childCountAnswers, child, measuredWidth, measuredHeight);
                    childCountAnswers += 1;
                }
            }
        }
    }

    /**
     * Places answer text inside its region, inset by mTextPadding and pulled back by half of
     * mCountdownSize on the sides facing the centre. With mPadding 10, mTextPadding 8,
     * mCountdownSize 40 and an interior width of 400, the left text of two answers spans x 18 to
     * 10 + 200 - 8 - 20 = 182. Three answers use a full-width top band and two bottom halves, four
     * use quadrants; other indices or counts are not laid out.
     */
    private void layoutAnswers(int count, int childCountAnswers, TextView child, float measuredWidth, float measuredHeight) {
        if (count == 3) {
            // Top band spans the interior width and ends half of mCountdownSize above the middle,
            // matching the wide top wedge drawn by draw3Answers.
            if (childCountAnswers == 0) {
                child.layout((int) (mPadding + mTextPadding + mCountdownSize / 2), (int) (mPadding + mTextPadding), (int) (mPadding + measuredWidth - mTextPadding - mCountdownSize / 2), (int) (mPadding + measuredHeight / 2 - mTextPadding - mCountdownSize / 2));
            } else if (childCountAnswers == 1) {
                child.layout((int) (mPadding + mTextPadding), (int) (mPadding + mTextPadding + measuredHeight / 2 - mCountdownSize / 2), (int) (mPadding + measuredWidth / 2 - mTextPadding - mCountdownSize / 2), (int) (mPadding + measuredHeight - mTextPadding));
            } else if (childCountAnswers == 2) {
                child.layout((int) (mPadding + mTextPadding + measuredWidth / 2 + mCountdownSize / 2), (int) (mPadding + mTextPadding + measuredHeight / 2 - mCountdownSize / 2), (int) (mPadding + measuredWidth - mTextPadding), (int) (mPadding + measuredHeight - mTextPadding));
            }
        } else if (count == 2) {
            if (childCountAnswers == 0) {
                child.layout((int) (mPadding + mTextPadding), (int) (mPadding + mTextPadding), (int) (mPadding + measuredWidth / 2 - mTextPadding - mCountdownSize / 2), (int) (mPadding + measuredHeight - mTextPadding));
            } else if (childCountAnswers == 1) {
                child.layout((int) (mPadding + mTextPadding + measuredWidth / 2 + mCountdownSize / 2), (int) (mPadding + mTextPadding), (int) (mPadding + measuredWidth - mTextPadding), (int) (mPadding + measuredHeight - mTextPadding));
            }
        } else if (count == 4) {
            if (childCountAnswers == 0) {
                child.layout((int) (mPadding + mTextPadding), (int) (mPadding + mTextPadding), (int) (mPadding + measuredWidth / 2 - mTextPadding - mCountdownSize / 2), (int) (mPadding + measuredHeight / 2 - mTextPadding));
            } else if (childCountAnswers == 1) {
                child.layout((int) (mPadding + mTextPadding + measuredWidth / 2 + mCountdownSize / 2), (int) (mPadding + mTextPadding), (int) (mPadding + measuredWidth - mTextPadding), (int) (mPadding + measuredHeight / 2 - mTextPadding));
            } else if (childCountAnswers == 2) {
                child.layout((int) (mPadding + mTextPadding), (int) (mPadding + mTextPadding + measuredHeight / 2), (int) (mPadding + measuredWidth / 2 - mTextPadding - mCountdownSize / 2), (int) (mPadding + measuredHeight - mTextPadding));
            } else if (childCountAnswers == 3) {
                child.layout((int) (mPadding + mTextPadding + measuredWidth / 2 + mCountdownSize / 2), (int) (mPadding + mTextPadding + measuredHeight / 2), (int) (mPadding + measuredWidth - mTextPadding), (int) (mPadding + measuredHeight - mTextPadding));
            }
        }
    }

    /**
     * Centres each score view on a quarter, half or three-quarter point of the interior width and
     * pins it to the very top (y 0) or very bottom of the view, outside the padding inset. Three
     * answers put score 0 at top centre and scores 1 and 2 at the bottom; two put both at the top;
     * four put 0 and 1 at the top and 2 and 3 at the bottom. The half-width term uses integer
     * division, so an odd child width rounds down.
     */
    private void layoutPoints(int count, int childCountPoints, TextView child, float measuredWidth, float measuredHeight) {
        if (count == 3) {
            if (childCountPoints == 0) {
                child.layout((int) (mPadding + measuredWidth / 2 - child.getMeasuredWidth() / 2), 0, (int) (mPadding + measuredWidth / 2 + child.getMeasuredWidth() / 2), child.getMeasuredHeight());
            } else if (childCountPoints == 1) {
                // 2 * mPadding + measuredHeight equals getMeasuredHeight(), so the bottom scores
                // sit flush with the view's lower edge.
                child.layout((int) (mPadding + measuredWidth / 4 - child.getMeasuredWidth() / 2), (int) (2 * mPadding + measuredHeight - child.getMeasuredHeight()), (int) (mPadding + measuredWidth / 4 + child.getMeasuredWidth() / 2), (int) (2 * mPadding + measuredHeight));
            } else if (childCountPoints == 2) {
                child.layout((int) (mPadding + 3 * measuredWidth / 4 - child.getMeasuredWidth() / 2), (int) (2 * mPadding + measuredHeight - child.getMeasuredHeight()), (int) (mPadding + 3 * measuredWidth / 4 + child.getMeasuredWidth() / 2), (int) (2 * mPadding + measuredHeight));
            }
        } else if (count == 2) {
            if (childCountPoints == 0) {
                child.layout((int) (mPadding + measuredWidth / 4 - child.getMeasuredWidth() / 2), 0, (int) (mPadding + measuredWidth / 4 + child.getMeasuredWidth() / 2), child.getMeasuredHeight());
            } else if (childCountPoints == 1) {
                child.layout((int) (mPadding + measuredWidth * 3 / 4 - child.getMeasuredWidth() / 2), 0, (int) (mPadding + measuredWidth * 3 / 4 + child.getMeasuredWidth() / 2), child.getMeasuredHeight());
            }
        } else if (count == 4) {
            if (childCountPoints == 0) {
                child.layout((int) (mPadding + measuredWidth / 4 - child.getMeasuredWidth() / 2), 0, (int) (mPadding + measuredWidth / 4 + child.getMeasuredWidth() / 2), child.getMeasuredHeight());
            } else if (childCountPoints == 1) {
                child.layout((int) (mPadding + measuredWidth * 3 / 4 - child.getMeasuredWidth() / 2), 0, (int) (mPadding + measuredWidth * 3 / 4 + child.getMeasuredWidth() / 2), child.getMeasuredHeight());
            } else if (childCountPoints == 2) {
                child.layout((int) (mPadding + measuredWidth / 4 - child.getMeasuredWidth() / 2), getMeasuredHeight() - child.getMeasuredHeight(), (int) (mPadding + measuredWidth / 4 + child.getMeasuredWidth() / 2), getMeasuredHeight());
            } else if (childCountPoints == 3) {
                child.layout((int) (mPadding + measuredWidth * 3 / 4 - child.getMeasuredWidth() / 2), getMeasuredHeight() - child.getMeasuredHeight(), (int) (mPadding + measuredWidth * 3 / 4 + child.getMeasuredWidth() / 2), getMeasuredHeight());
            }
        }
    }

    /**
     * With isReInit false the press and selection state is cleared first; with true the old flags
     * stay, so re-applying a question keeps the user's choices.
     */
    public void setQuestion(Question question, boolean isReInit) {
        if (!isReInit) {
            mPressedPosition = -1;
            mActionDown = false;
            multiSelected = new boolean[] {false, false, false, false};
        }

        setQuestion(question);
    }

    /**
     * Loads the answer font from the app assets on each call; setQuestion calls it once per answer
     * view, and a subclass may return another font.
     */
    protected Typeface getTypeface() {
        return Typeface.createFromAsset(getContext().getAssets(), "fonts/cicle.ttf");
    }

    /**
     * Rebuilds every child from the question: for each answer in order, a score view first when
     * the type is PREDICTION, then the answer text view. Selection flags are left as they are, so
     * old flags carry over unless the two-argument overload or reInitialiseView clears them. The
     * question must not be null.
     */
    public void setQuestion(Question question) {
        mQuestion = question;

        removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < mQuestion.answers.size(); i++) {
            Answer answer = mQuestion.answers.get(i);
            if (mQuestion.questionType == QuestionType.PREDICTION) {
                // Inflated without attaching so it gets layout params from this view, then added
                // explicitly below.
                TextView point = (TextView) inflater.inflate(LayoutResources.answerPoints, this, false);
                if (point != null) {
                    point.setText(String.valueOf(answer.score));
                    addView(point);
                }
            }

            TextView view = (TextView) inflater.inflate(LayoutResources.answerText, this, false);
            view.setTypeface(getTypeface());

            // In a three-answer question answer 0 sits in the short top band, so its view gets 1
            // passed to setMaxLinesCustom; the cast needs the answerText layout to inflate a
            // FitMultiLinesTextView.
            if (mQuestion.answers.size() == 3 && i == 0) {
                FitMultiLinesTextView tmpView = (FitMultiLinesTextView) view;
                tmpView.setMaxLinesCustom(1);
            }

            // Texts over 50 characters go through StringUtils.truncateWithEllipsis; a null answer
            // is passed to setText as is.
            if (answer.answer != null && answer.answer.length() > 50) {
                view.setText(StringUtils.truncateWithEllipsis(answer.answer));
            } else {
                view.setText(answer.answer);
            }

            addView(view);
        }

        invalidate();
    }

    /**
     * ACTION_DOWN only records the press; ACTION_UP commits it by toggling the index under the
     * finger, and for any type other than MCQ clears every other answer's flag. With answer 0
     * selected, tapping answer 2 gives {0, 2} for MCQ but only {2} otherwise, and tapping 0 again
     * deselects it. Other actions just redraw. Each event passes the region under the finger at
     * that moment, so down and up can name different answers.
     */
    public void setSelectedOrPressedAnswer(int index, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mActionDown = true;
            mPressedPosition = index;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mActionDown = false;
            multiSelected[index] = !(multiSelected[index]);
            if (!mQuestion.questionType.equals(QuestionType.MCQ)) {
                for (int i = 0; i < mQuestion.answers.size(); i++) {
                    if (i != index) {
                        multiSelected[i] = false;
                    }
                }
            }
        }

        invalidate();
    }

    /**
     * Colour resource for the unselected fill; init calls this from the constructor, so an
     * override runs before the subclass's own fields are initialised and must not depend on them.
     */
    @ColorRes
    protected int getColorAnswerBg() {
        return StringResources.answerBackground;
    }

    private void init(Context context, AttributeSet attrs) {
        // ViewGroup skips onDraw by default; clearing this flag lets the frame and regions be
        // drawn.
        setWillNotDraw(false);
        Resources r = context.getResources();

        mRadius = r.getDimension(DimenResources.cornerRadius);

        mPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBg.setColor(r.getColor(getColorAnswerBg()));
        mPaintBg.setStyle(Paint.Style.FILL);
        // Black shadow offset and blurred by the corner radius, applied wherever mPaintBg fills,
        // unselected regions included.
        mPaintBg.setShadowLayer(mRadius, mRadius, mRadius, Color.BLACK);

        mPaintStrokeWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintStrokeWhite.setColor(r.getColor(StringResources.strokeWhite));
        mStrokeWidth = r.getDimension(DimenResources.strokeWidth);
        mPaintStrokeWhite.setStrokeWidth(mStrokeWidth);
        mPaintStrokeWhite.setStyle(Paint.Style.STROKE);

        mPaintStrokeBlue = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintStrokeBlue.setColor(r.getColor(StringResources.strokeBlue));
        mPaintStrokeBlue.setStrokeWidth(mStrokeWidth);
        mPaintStrokeBlue.setStyle(Paint.Style.STROKE);

        mPaintTextWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintTextWhite.setColor(Color.WHITE);
        mPaintTextWhite.setTextSize(r.getDimension(DimenResources.textSize));
        mPaintTextWhite.setTypeface(Typeface.DEFAULT_BOLD);

        mPaintGreen = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintGreen.setColor(r.getColor(StringResources.green));
        mPaintGreen.setStyle(Paint.Style.FILL);

        mPaintGreenPressed = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintGreenPressed.setColor(r.getColor(StringResources.greenPressed));
        mPaintGreenPressed.setStyle(Paint.Style.FILL);

        mPadding = r.getDimension(DimenResources.padding);

        mCountdownSize = r.getDimension(DimenResources.countdownSize);

        mTextPadding = r.getDimension(DimenResources.textPadding);

        // Measured size is still zero during construction, so this rectangle only holds until
        // onSizeChanged resets it to the real bounds.
        rectF.set(mPadding, mPadding, getMeasuredWidth() - mPadding, getMeasuredHeight() - mPadding);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Keeps the frame inset by mPadding from the new bounds; the draw methods work out their
        // own interior from the measured size.
        rectF.set(mPadding, mPadding, w - mPadding, h - mPadding);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each visible child is measured against this view's own specs so layoutPoints can centre
        // score views by their measured size; this view then takes its own size from the specs
        // through super.onMeasure.
        int count = getChildCount();

        mLeftWidth = 0;
        mRightWidth = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }

        int maxWidth = mLeftWidth + mRightWidth + 0;

        int maxHeight = 0;

        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Frame fill with its shadow and then the white border go first, so the dividers and
        // region fills drawn by the per-count methods appear on top of them.
        canvas.save();
        canvas.drawRoundRect(rectF, mRadius, mRadius, mPaintBg);
        canvas.drawRoundRect(rectF, mRadius, mRadius, mPaintStrokeWhite);

        if (mQuestion != null) {
            if (mQuestion.answers.size() == 3) {
                draw3Answers(canvas);
            } else if (mQuestion.answers.size() == 2) {
                draw2Answers(canvas);
            } else if (mQuestion.answers.size() == 4) {
                draw4Answers(canvas);
            }
        }
        canvas.restore();
        super.onDraw(canvas);
    }

    /**
     * Draws a V from the midpoints of the two top corner arcs down to the centre, and a vertical
     * line from the centre to the bottom, each as a white line with a blue twin offset by
     * mStrokeWidth (down for the V, left for the vertical). The three regions are then traced as
     * closed paths, a top wedge between the arms, a left part and a right part, each following the
     * frame's rounded corners with arcTo, and filled by fillColor.
     */
    private void draw3Answers(Canvas canvas) {
        // With mRadius 20, dd is about 14.1, so the start point sits about 5.9 px in from the
        // padded corner on both axes, on the corner arc's midpoint.
        float dd = (float) (mRadius * Math.sin(ANGEL));
        mPath.moveTo(mPadding + mRadius - dd, mPadding + mRadius - dd);
        float w = getMeasuredWidth() - 2.0f * mPadding;
        float h = getMeasuredHeight() - 2.0f * mPadding;
        mPath.lineTo(mPadding + w / 2, mPadding + h / 2);
        mPath.lineTo(mPadding + w - mRadius + dd, mPadding + mRadius - dd);
        canvas.drawPath(mPath, mPaintStrokeWhite);
        mPath.reset();

        mPath.moveTo(mPadding + mRadius - dd, mPadding + mRadius - dd + mStrokeWidth);
        mPath.lineTo(mPadding + w / 2, mPadding + h / 2 + mStrokeWidth);
        mPath.lineTo(mPadding + w - mRadius + dd, mPadding + mRadius - dd + mStrokeWidth);
        canvas.drawPath(mPath, mPaintStrokeBlue);
        mPath.reset();

        mPath.moveTo(mPadding + w / 2, mPadding + h / 2);
        mPath.lineTo(mPadding + w / 2, mPadding + h);
        canvas.drawPath(mPath, mPaintStrokeWhite);
        mPath.reset();

        mPath.moveTo(mPadding + w / 2 - mStrokeWidth, mPadding + h / 2);
        mPath.lineTo(mPadding + w / 2 - mStrokeWidth, mPadding + h);
        canvas.drawPath(mPath, mPaintStrokeBlue);

        for (int i = 0; i < mQuestion.answers.size(); i++) {
            if (i == 0) {
                mPath.reset();

                // Region 0 follows the top-left arc from 225 to 270 degrees, the top edge, the
                // top-right arc from 270 to 315 degrees, then returns to the centre.
                mPath.moveTo(mPadding + mRadius - dd, mPadding + mRadius - dd);
                mRectSelected.set(mPadding, mPadding, mPadding + mRadius * 2, mPadding + mRadius * 2);
                mPath.arcTo(mRectSelected, 225, 45);
                mPath.lineTo(mPadding + w - mRadius, mPadding);
                mRectSelected.set(mPadding + w - mRadius * 2, mPadding, mPadding + w, mPadding + mRadius * 2);
                mPath.arcTo(mRectSelected, 270, 45);
                mPath.lineTo(mPadding + w / 2, mPadding + h / 2);
                mPath.close();
            } else if (i == 1) {
                mPath.reset();
                // Region 1 runs from the left edge round the upper half of the top-left arc, to
                // the centre shifted left and down by mStrokeWidth, down beside the blue vertical,
                // and back round the bottom-left arc.
                mPath.moveTo(mPadding, mPadding + mRadius);
                mRectSelected.set(mPadding, mPadding, mPadding + mRadius * 2, mPadding + mRadius * 2);
                mPath.arcTo(mRectSelected, 180, 45);
                mPath.lineTo(mPadding + w / 2 - mStrokeWidth, mPadding + h / 2 + mStrokeWidth);
                mPath.lineTo(mPadding + w / 2 - mStrokeWidth, mPadding + h);
                mPath.lineTo(mPadding + mRadius, mPadding + h);
                mRectSelected.set(mPadding, mPadding + h - mRadius * 2, mPadding + mRadius * 2, mPadding + h);
                mPath.arcTo(mRectSelected, 90, 90);
                mPath.close();
            } else if (i == 2) {
                mPath.reset();
                // Region 2 takes the lower half of the top-right arc, the right edge, the
                // bottom-right arc, the bottom edge to the centre line, and up to the V's apex.
                mPath.moveTo(mPadding + w - mRadius + dd, mPadding + mRadius - dd);
                mRectSelected.set(mPadding + w - mRadius * 2, mPadding, mPadding + w, mPadding + mRadius * 2);
                mPath.arcTo(mRectSelected, 315, 45);
                mPath.lineTo(mPadding + w, mPadding + h - mRadius);
                mRectSelected.set(mPadding + w - mRadius * 2, mPadding + h - mRadius * 2, mPadding + w, mPadding + h);
                mPath.arcTo(mRectSelected, 0, 90);
                mPath.lineTo(mPadding + w / 2, mPadding + h);
                mPath.lineTo(mPadding + w / 2, mPadding + h / 2);
                mPath.close();
            }

            fillColor(canvas, i);
        }
    }

    /**
     * Splits the frame with a vertical centre line, white with a blue twin shifted right by
     * mStrokeWidth; the left region ends at the white line and the right region starts at the blue
     * one.
     */
    private void draw2Answers(Canvas canvas) {
        float w = getMeasuredWidth() - 2.0f * mPadding;
        float h = getMeasuredHeight() - 2.0f * mPadding;
        mPath.moveTo(mPadding + w / 2, mPadding);
        mPath.lineTo(mPadding + w / 2, mPadding + h);
        canvas.drawPath(mPath, mPaintStrokeWhite);
        mPath.reset();

        mPath.moveTo(mPadding + w / 2 + mStrokeWidth, mPadding);
        mPath.lineTo(mPadding + w / 2 + mStrokeWidth, mPadding + h);
        canvas.drawPath(mPath, mPaintStrokeBlue);

        for (int i = 0; i < mQuestion.answers.size(); i++) {
            if (i == 0) {
                mPath.reset();
                mPath.moveTo(mPadding, mPadding + mRadius);

                mRectSelected.set(mPadding, mPadding, mPadding + mRadius * 2, mPadding + mRadius * 2);
                mPath.arcTo(mRectSelected, 180, 90);
                mPath.lineTo(mPadding + w / 2, mPadding);
                mPath.lineTo(mPadding + w / 2, mPadding + h);
                mPath.lineTo(mPadding + mRadius, mPadding + h);
                mRectSelected.set(mPadding, mPadding + h - mRadius * 2, mPadding + mRadius * 2, mPadding + h);
                mPath.arcTo(mRectSelected, 90, 90);
                mPath.close();
            } else if (i == 1) {
                mPath.reset();
                mPath.moveTo(mPadding + w - mRadius, mPadding);
                mRectSelected.set(mPadding + w - mRadius * 2, mPadding, mPadding + w, mPadding + mRadius * 2);
                mPath.arcTo(mRectSelected, 270, 90);

                mPath.lineTo(mPadding + w, mPadding + h - mRadius);

                mRectSelected.set(mPadding + w - mRadius * 2, mPadding + h - mRadius * 2, mPadding + w, mPadding + h);
                mPath.arcTo(mRectSelected, 0, 90);
                mPath.lineTo(mPadding + w / 2 + mStrokeWidth, mPadding + h);
                mPath.lineTo(mPadding + w / 2 + mStrokeWidth, mPadding);
                mPath.close();
            }

            fillColor(canvas, i);
        }
    }

    /**
     * Adds a horizontal centre line, its blue twin shifted up by mStrokeWidth, to the vertical
     * pair, then fills four quadrants. The top quadrants stop at the blue horizontal line and the
     * right quadrants start at the blue vertical line; every other inner edge runs to a white
     * line.
     */
    private void draw4Answers(Canvas canvas) {
        float w = getMeasuredWidth() - 2.0f * mPadding;
        float h = getMeasuredHeight() - 2.0f * mPadding;
        mPath.moveTo(mPadding + w / 2, mPadding);
        mPath.lineTo(mPadding + w / 2, mPadding + h);
        canvas.drawPath(mPath, mPaintStrokeWhite);
        mPath.reset();

        mPath.moveTo(mPadding + w / 2 + mStrokeWidth, mPadding);
        mPath.lineTo(mPadding + w / 2 + mStrokeWidth, mPadding + h);
        canvas.drawPath(mPath, mPaintStrokeBlue);

        mPath.reset();
        mPath.moveTo(mPadding, h / 2 + mPadding);
        mPath.lineTo(mPadding + w, h / 2 + mPadding);
        canvas.drawPath(mPath, mPaintStrokeWhite);
        mPath.reset();

        mPath.moveTo(mPadding, h / 2 + mPadding - mStrokeWidth);
        mPath.lineTo(mPadding + w, h / 2 + mPadding - mStrokeWidth);
        canvas.drawPath(mPath, mPaintStrokeBlue);

        for (int i = 0; i < mQuestion.answers.size(); i++) {
            if (i == 0) {
                mPath.reset();
                mPath.moveTo(mPadding, mPadding + mRadius);
                mRectSelected.set(mPadding, mPadding, mPadding + mRadius * 2, mPadding + mRadius * 2);
                mPath.arcTo(mRectSelected, 180, 90);
                mPath.lineTo(mPadding + w / 2, mPadding);
                mPath.lineTo(mPadding + w / 2, mPadding + h / 2 - mStrokeWidth);
                mPath.lineTo(mPadding, mPadding + h / 2 - mStrokeWidth);
                mPath.close();
            } else if (i == 1) {
                mPath.reset();
                mPath.moveTo(mPadding + w - mRadius, mPadding);
                mRectSelected.set(mPadding + w - mRadius * 2, mPadding, mPadding + w, mPadding + mRadius * 2);
                mPath.arcTo(mRectSelected, 270, 90);

                mPath.lineTo(mPadding + w, mPadding + h / 2 - mStrokeWidth);

                mPath.lineTo(mPadding + w / 2 + mStrokeWidth, mPadding + h / 2 - mStrokeWidth);
                mPath.lineTo(mPadding + w / 2 + mStrokeWidth, mPadding);
                mPath.close();
            } else if (i == 2) {
                mPath.reset();
                mPath.moveTo(mPadding + mRadius, mPadding + h);
                mRectSelected.set(mPadding, mPadding + h - mRadius * 2, mPadding + mRadius * 2, mPadding + h);
                mPath.arcTo(mRectSelected, 90, 90);

                mPath.lineTo(mPadding, mPadding + h / 2);

                mPath.lineTo(mPadding + w / 2, mPadding + h / 2);
                mPath.lineTo(mPadding + w / 2, mPadding + h);
                mPath.close();
            } else {
                // The final branch handles index 3, the bottom-right quadrant, starting on the
                // right edge just above the bottom-right arc.
                mPath.reset();
                mPath.moveTo(mPadding + w, mPadding + h - mRadius);
                mRectSelected.set(mPadding + w - mRadius * 2, mPadding + h - mRadius * 2, mPadding + w, mPadding + h);
                mPath.arcTo(mRectSelected, 0, 90);
                mPath.lineTo(mPadding + w / 2 + mStrokeWidth, mPadding + h);
                mPath.lineTo(mPadding + w / 2 + mStrokeWidth, mPadding + h / 2);
                mPath.lineTo(mPadding + w, mPadding + h / 2);
                mPath.close();
            }

            fillColor(canvas, i);
        }
    }

    /**
     * Paints whichever region was last built into mPath. While a finger is down the pressed region
     * wins over its selection flag; other regions are green when selected and background-coloured
     * otherwise. An MCQ with answer 0 selected and answer 1 under the finger shows 0 green, 1 in
     * the pressed green and the rest as background. i must be below four to index multiSelected.
     */
    public void fillColor(Canvas canvas, int i) {
        if (mActionDown) {
            if (i == mPressedPosition) {
                canvas.drawPath(mPath, mPaintGreenPressed);
            } else {
                if (multiSelected[i]) {
                    canvas.drawPath(mPath, mPaintGreen);
                } else {
                    canvas.drawPath(mPath, mPaintBg);
                }
            }
        } else {
            if (multiSelected[i]) {
                canvas.drawPath(mPath, mPaintGreen);
            } else {
                canvas.drawPath(mPath, mPaintBg);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN and UP go through pickAnswer and are reported as handled, which keeps the gesture
        // coming to this view; MOVE is reported unhandled and changes nothing, so the highlight
        // stays on the region first touched. CANCEL and OUTSIDE drop the highlight but keep
        // selections.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pickAnswer(event);
                break;
            case MotionEvent.ACTION_MOVE:
                return false;
            case MotionEvent.ACTION_UP:
                pickAnswer(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                mActionDown = false;
                invalidate();
                break;
            default:
                return super.onTouchEvent(event);
        }

        return true;
    }

    // Maps the touch point to the answer area it falls in.
    public void pickAnswer(MotionEvent event) {
        // Uses the full view size rather than the padded interior, so these borders lie on the
        // view's own diagonals and centre lines.
        if (mQuestion != null) {
            float x = event.getX();
            float y = event.getY();
            float h = getMeasuredHeight();
            float w = getMeasuredWidth();
            if (mQuestion.answers.size() == 3) {
                // Region 0 is the top triangle above both diagonals, apex at the centre. With w
                // 400 and h 200, touch (200, 20) is below both bounds of 100 and picks answer 0;
                // touch (100, 50) fails 50 < 50 and falls through to answer 1.
                if (y < -x * h / w + h && y < h / w * x) {
                    setSelectedOrPressedAnswer(0, event);
                } else if (x < w / 2 && y > -x * w / h) {
                    setSelectedOrPressedAnswer(1, event);
                } else if (x > w / 2 && y > (h / w) * x + -h) {
                    setSelectedOrPressedAnswer(2, event);
                }
            } else if (mQuestion.answers.size() == 2) {
                // Halves split at w / 2; a touch exactly on the centre line picks neither.
                if (x < w / 2) {
                    setSelectedOrPressedAnswer(0, event);
                } else if (x > w / 2) {
                    setSelectedOrPressedAnswer(1, event);
                }
            } else if (mQuestion.answers.size() == 4) {
                // Quadrants split at the two centre lines; a touch exactly on either line picks
                // nothing.
                if (x < w / 2 && y < h / 2) {
                    setSelectedOrPressedAnswer(0, event);
                } else if (x > w / 2 && y < h / 2) {
                    setSelectedOrPressedAnswer(1, event);
                } else if (x < w / 2 && y > h / 2) {
                    setSelectedOrPressedAnswer(2, event);
                } else if (x > w / 2 && y > h / 2) {
                    setSelectedOrPressedAnswer(3, event);
                }
            }
        }
    }
}
