/*
 * Draws a circular countdown badge behind a label that shows the remaining time in its largest
 * non-zero unit. init loads colours, ring widths, a centre drawable and unit suffixes from
 * resources. setDurationSeconds stores the values, sets the text and starts a CountdownTickTimer
 * in place of any earlier one. onDraw paints concentric rings, an optional pie-shaped progress
 * sector and the centre drawable, then lets the inherited text drawing put the label on top.
 */
package com.galvimex.andlivegaming.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.DimenResources;
import com.galvimex.andlivegaming.DrawableResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.utils.TimeParts;
import com.galvimex.utils.TimeUtils2;

public class CountdownTextView extends FitMultiLinesTextView {

  private Paint mPaintExternal;
  private Paint mPaintInternal;
  private Paint mPaintWhite;
  private Paint mPaintWhiteStroke;
  private Paint mPaintBlackStroke;

  private float mInternalRingWidth;
  private float mExternalRingWidth;
  private Drawable mBitmapCenter;

  private String mDayString;
  private String mHourString;
  private String mSecondsString;
  private String mMinString;
  private float mShadowRingWidth;

  private long durationSeconds = 0;
  long totalDuration = 0;
  private int progression = 0;

  public CountdownTextView(Context context) {
    super(context);
    init(context, null);
  }

  public CountdownTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public CountdownTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  public static final String QUOTE = "\"";
  public static final String ZERO = 0 + QUOTE;

  private void init(Context context, AttributeSet attrs) {
    mPaintExternal = new Paint(Paint.ANTI_ALIAS_FLAG);
    Resources res = context.getResources();
    mPaintExternal.setColor(res.getColor(ColorResources.countdown_external_ring));
    mExternalRingWidth = res.getDimension(DimenResources.countdown_external_ring_width);
    mShadowRingWidth = res.getDimension(DimenResources.countdown_shadow_ring_width);

    mPaintExternal.setStrokeWidth(mExternalRingWidth);
    mPaintExternal.setStyle(Paint.Style.STROKE);

    mPaintInternal = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaintInternal.setColor(res.getColor(ColorResources.countdown_internal_ring));
    mInternalRingWidth = res.getDimension(DimenResources.countdown_internal_ring_width);
    mPaintInternal.setStrokeWidth(mInternalRingWidth);
    mPaintInternal.setStyle(Paint.Style.STROKE);

    mPaintWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaintWhite.setColor(res.getColor(ColorResources.countdown_progress));
    mPaintWhite.setStyle(Paint.Style.FILL);

    mPaintWhiteStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaintWhiteStroke.setColor(res.getColor(ColorResources.countdown_white_stroke));
    mPaintWhiteStroke.setStrokeWidth(mShadowRingWidth);
    mPaintWhiteStroke.setStyle(Paint.Style.STROKE);

    mPaintBlackStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaintBlackStroke.setColor(res.getColor(ColorResources.countdown_black_stroke));
    mPaintWhite.setStrokeWidth(mShadowRingWidth);
    mPaintBlackStroke.setStyle(Paint.Style.STROKE);

    mBitmapCenter = res.getDrawable(DrawableResources.countdown_center);

    mDayString = res.getString(StringResources.countdown_day);
    mHourString = res.getString(StringResources.countdown_hour);
    mSecondsString = res.getString(StringResources.countdown_seconds);
    mMinString = res.getString(StringResources.countdown_min);

  }

  /**
   * This shows the starting text at once, then cancels any running timer so only one ticks for
   * this view. The timer gets milliseconds, so 90 seconds becomes 90000. totalDuration is only
   * stored here.
   */
  public void setDurationSeconds(long totalDuration, long durationSeconds) {

    this.totalDuration = totalDuration;
    this.durationSeconds = durationSeconds;

    setDurationText(durationSeconds);

    if (customTimer != null) {
      customTimer.cancel();
    }

    customTimer = new CountdownTickTimer(this, 1000 * durationSeconds);
    customTimer.start();
  }

  /**
   * This picks the largest non-zero unit from the split time. For example, 3700 seconds gives 1
   * hour and shows 1 plus the hour suffix. When days, hours and minutes are all zero, the final
   * branch prints the whole durationSeconds value.
   */
  final void setDurationText(long durationSeconds) {
    TimeParts timeParts = TimeUtils2.toTimeParts(durationSeconds * 1000);
    if (timeParts.days > 0) {
      setText(timeParts.days + mDayString);
    }
    else if (timeParts.hours > 0) {
      setText(timeParts.hours + mHourString);
    }
    else if (timeParts.minutes > 0) {
      setText(timeParts.minutes + mMinString);
    }
    else {
      setText(durationSeconds + mSecondsString);
    }
  }

  CountdownListener mListener;

  public void setOnCountdownFinishedListener(CountdownListener listener) {
    this.mListener = listener;
  }


  public CountdownTickTimer customTimer;


  /**
   * Expects a percentage from 0 to 100. It does not request a redraw, so the new sector appears
   * only at the next onDraw.
   */
  public void setProgressionPercent(int i) {
    progression = i;
  }

  private RectF rectF = new RectF();

  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

  }

  @Override
  protected void onDraw(android.graphics.Canvas canvas) {

    canvas.save();
    // startx holds the measured height and x holds the measured width. The circles use height/2 as
    // the centre x and width/2 as the centre y, so the rings are centred as expected only when the
    // view is square.
    int startx = getMeasuredHeight();

    int x = getMeasuredWidth();

    canvas.drawCircle(startx / 2, x / 2, x / 2 - mExternalRingWidth / 2, mPaintExternal);
    canvas.drawCircle(startx / 2, x / 2, x / 2 - mPaintWhiteStroke.getStrokeWidth(), mPaintWhiteStroke);
    // r is the centre-line radius of the internal ring, placed just inside the external ring. With
    // width 100, external width 4 and internal width 6, r = 50 - 4 - 3 = 43.
    float r = x / 2 - mExternalRingWidth - mInternalRingWidth / 2;
    canvas.drawCircle(startx / 2, x / 2, r, mPaintInternal);
    //draw border
    canvas.drawCircle(startx / 2, x / 2, r + mInternalRingWidth / 2, mPaintBlackStroke);

    if (progression != 0) {
      // The bounds reach the internal ring's outer edge, so the filled sector covers the whole
      // ring area down to the centre.
      rectF.set(x / 2 - r - mInternalRingWidth / 2, startx / 2 - r - mInternalRingWidth / 2, x / 2 + r
        + mInternalRingWidth / 2, startx / 2 + r + mInternalRingWidth / 2);

      // Rotating by -90 degrees makes the sweep start at the top instead of the right-hand side.
      // The matching +90 rotation undoes it before the drawable is placed.
      canvas.rotate(-90, x / 2, startx / 2);
      // Integer arithmetic: 25 percent gives a 90-degree clockwise wedge. useCenter=true fills the
      // wedge to the centre.
      canvas.drawArc(rectF, 0, progression * 360 / 100, true, mPaintWhite);
      canvas.rotate(90, x / 2, startx / 2);
    }

    // The drawable is centred at its intrinsic size, so it is not scaled with the view.
    mBitmapCenter.setBounds(x / 2 - mBitmapCenter.getIntrinsicWidth() / 2, startx / 2 - mBitmapCenter.getIntrinsicHeight() / 2,
      x / 2 + mBitmapCenter.getIntrinsicWidth() / 2, startx / 2 + mBitmapCenter.getIntrinsicHeight() / 2);
    mBitmapCenter.draw(canvas);

    canvas.restore();

    // This is called last so the text is drawn over the rings and the drawable.
    super.onDraw(canvas);

  }


}
