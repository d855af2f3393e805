/*
 * setMax and setProgress only store their value and invalidate. onDraw turns the pair into a sweep
 * angle on every draw, with a stroke 3dp wide in the utils_countdown colour.
 */
package com.galvimex.andcafhub.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galvimex.andcafhub.R;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max.
 */
public class CircularCountdown extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;

    public CircularCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setColor(getResources().getColor(R.color.utils_countdown));
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on its path, so insetting the oval by half the stroke keeps the
        // whole ring inside the view.
        final float inset = mPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // A max of zero or below draws nothing, which also keeps the division below from dividing
        // by zero.
        if (mMax > 0) {
            // Start angle -90 is twelve o'clock. Progress is capped at max, so with max 100 a
            // progress of 25 sweeps 90 degrees and a progress of 150 still sweeps 360.
            canvas.drawArc(mOval, -90, 360f * Math.min(mProgress, mMax) / mMax, false, mPaint);
        }
    }
}
