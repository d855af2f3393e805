package com.galvimex.andcafhub.views;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view background that draws a circle of the given colour growing from where the view is
 * touched, and fading out when the touch ends, over the view's former background.
 */
public class RippleDrawable extends Drawable implements View.OnTouchListener {

    private static final TouchRippleProperty CREATE_TOUCH_RIPPLE = new TouchRippleProperty("createTouchRipple");
    private static final TouchRippleExitProperty DESTROY_TOUCH_RIPPLE = new TouchRippleExitProperty("destroyTouchRipple");
    /**
     * The circle's greatest alpha, so that what lies under it stays readable.
     */
    private static final int RIPPLE_ALPHA = 0x50;

    private final Drawable mBackground;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RippleCircle mCircle = new RippleCircle();
    private float mAnimationState;
    ObjectAnimator mCurrentAnimator;

    RippleDrawable(Drawable background, int color) {
        mBackground = background;
        mPaint.setColor(color);
        // Alpha 0, so nothing shows until the first touch.
        mPaint.setAlpha(0);
    }

    /**
     * Puts a ripple of the given colour over the view's background.
     */
    public static void createRipple(View view, int color) {
        final RippleDrawable drawable = new RippleDrawable(view.getBackground(), color);
        // This replaces the view's touch listener as well as its background; the old background is
        // drawn under the ripple.
        view.setBackground(drawable);
        view.setOnTouchListener(drawable);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            mCircle.centerX = event.getX();
            mCircle.centerY = event.getY();
            // Every down starts the ripple again from a dot at the touch point.
            start(ObjectAnimator.ofFloat(this, CREATE_TOUCH_RIPPLE, 0f, 1f));
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // With one value, the animator reads its start from the property, so the fade begins
            // from the current state.
            start(ObjectAnimator.ofFloat(this, DESTROY_TOUCH_RIPPLE, 0f));
            break;
        }
        // The view still handles the touch itself, clicks included.
        return false;
    }

    private void start(ObjectAnimator animator) {
        // The running animator is cancelled first so two never drive the same state. A lift during
        // growth fades the circle at its grown size.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }
        mCurrentAnimator = animator;
        animator.setDuration(300);
        animator.addListener(new RippleAnimatorListener(this));
        animator.start();
    }

    /**
     * Grows the circle: 0 is a dot, 1 reaches the farthest corner.
     */
    void createTouchRipple(float value) {
        mAnimationState = value;
        final Rect bounds = getBounds();
        final float dx = Math.max(mCircle.centerX - bounds.left, bounds.right - mCircle.centerX);
        final float dy = Math.max(mCircle.centerY - bounds.top, bounds.bottom - mCircle.centerY);
        // E.g. bounds 200x100 touched at (50, 30): dx 150, dy 70, full radius about 165.5.
        mCircle.radius = value * (float) Math.hypot(dx, dy);
        mPaint.setAlpha(RIPPLE_ALPHA);
        invalidateSelf();
    }

    /**
     * Fades the circle: 1 is its full alpha, 0 gone.
     */
    void destroyTouchRipple(float value) {
        mAnimationState = value;
        // E.g. 0.5 gives alpha 40, half of RIPPLE_ALPHA.
        mPaint.setAlpha((int) (RIPPLE_ALPHA * value));
        invalidateSelf();
    }

    float getAnimationState() {
        return mAnimationState;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBackground != null) {
            mBackground.draw(canvas);
        }
        canvas.save();
        // The clip is needed because the grown circle can reach past the view's edges.
        canvas.clipRect(getBounds());
        mCircle.draw(canvas, mPaint);
        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (mBackground != null) {
            mBackground.setBounds(bounds);
        }
    }

    @Override
    public boolean isStateful() {
        return mBackground != null && mBackground.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Pressed and other states pass through to the wrapped background.
        return mBackground != null && mBackground.setState(state);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // The circle is partly transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
