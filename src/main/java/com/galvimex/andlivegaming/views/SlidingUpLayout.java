/*
 * RelativeLayout holding a base layout and a full-height sliding panel whose handle stays visible
 * at the bottom while closed. Touches on the handle feed a ViewDragHelper with
 * SlidingDragCallback, which clamps the panel between the top and mVerticalRange and records its
 * top in mDraggingBorder; onLayout then places the panel there. Handle clicks toggle the panel
 * through smoothSlideTo, and computeScroll drives each settle. The open flag and base alpha
 * survive instance-state saving via SavedState.
 */
package com.galvimex.andlivegaming.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.galvimex.andlivegaming.IntegerResources;
import com.galvimex.andlivegaming.ViewIdResources;

public class SlidingUpLayout extends RelativeLayout {

    private final float OPEN_SPEED = 800;

    RelativeLayout mBaseLayout;
    RelativeLayout mSlidingLayout;
    /**
     * Panel top divided by mVerticalRange, applied as the base layout's alpha.
     */
    float mAlphaRatio;

    ViewDragHelper mViewDragHelper;

    /**
     * Last ViewDragHelper state seen by the callback; 0 is STATE_IDLE.
     */
    int mDraggingState = 0;
    /**
     * Current panel top in px, written by the drag callback on every move.
     */
    int mDraggingBorder;
    /**
     * Closed panel top: view height minus the handle height in px.
     */
    int mVerticalRange;
    boolean mIsOpen = false;

    private RelativeLayout mHandle;

    public SlidingUpLayout(Context context) {
        super(context);
        init();
    }

    public SlidingUpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlidingUpLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // mBaseLayout is null during construction, so this only reapplies the alpha when called
        // again after a state restore.
        if (mBaseLayout != null && mAlphaRatio != -1) {
            mBaseLayout.setAlpha(mAlphaRatio);
        }

        mViewDragHelper = ViewDragHelper.create(this, 9f, new SlidingDragCallback(this));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Open or moving: only the panel is laid out, at mDraggingBorder, and the base keeps its
        // last bounds. Closed and idle: the base fills the view and the panel, as tall as the
        // view, starts at height minus handle; e.g. height 1000 and a 120 px handle give panel top
        // 880, equal to mVerticalRange.
        if (mIsOpen || mDraggingState != 0) {
            mSlidingLayout.layout(0, mDraggingBorder, right, getMeasuredHeight() + mDraggingBorder);
        } else {
            mBaseLayout.layout(0, 0, right, getMeasuredHeight());
            mSlidingLayout.layout(0, getMeasuredHeight() - (int) pxFromDp(getResources().getInteger(IntegerResources.handle_height)), right, getMeasuredHeight() * 2 - (int) pxFromDp(getResources().getInteger(IntegerResources.handle_height)));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Set before super, and it matches the closed top that onLayout computes from the same
        // handle height.
        mVerticalRange = h - (int) pxFromDp(getResources().getInteger(IntegerResources.handle_height));
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private float pxFromDp(final float dp) {
        // E.g. 60 dp at density 2.0 gives 120 px.
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        // All three ids must resolve among the inflated children; mHandle is used at once and
        // onLayout uses the other two.
        mBaseLayout = (RelativeLayout) findViewById(ViewIdResources.base_layout);

        mHandle = (RelativeLayout) findViewById(ViewIdResources.handle);
        mHandle.setOnClickListener(new SlidingToggleClickListener(this));
        mSlidingLayout = (RelativeLayout) findViewById(ViewIdResources.sliding_layout);
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only touches whose screen Y lies on the handle, and only once the helper
        // reports it should intercept.
        return isHandleLayout(ev) && mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isHandle = isHandleLayout(event);
        // Once moving, events outside the handle still reach the helper, so a drag that leaves the
        // handle keeps following the finger.
        if (isHandle || isMoving()) {
            mViewDragHelper.processTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Compares the raw screen Y with the handle's on-screen top and bottom, both exclusive; X is
     * ignored.
     */
    private boolean isHandleLayout(MotionEvent event) {
        int location[] = new int[2];

        mHandle.getLocationOnScreen(location);
        int bottom = location[1] + mHandle.getMeasuredHeight();
        int top = location[1];
        int y = (int) event.getRawY();
        return y > top && y < bottom;
    }

    @Override
    public void computeScroll() {
        // Continues settles started by smoothSlideTo or the release callback, one frame per
        // invalidate.
        if (mViewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean isMoving() {
        return mDraggingState == ViewDragHelper.STATE_DRAGGING || mDraggingState == ViewDragHelper.STATE_SETTLING;
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /**
     * Empty hooks for subclasses, called by SlidingDragCallback when a drag starts, when the panel
     * closes and when it opens.
     */
    public void onDragged() {
    }

    public void onClosed() {
    }

    public void onOpened() {
    }

    public void maximize() {
        smoothSlideTo(0f);
    }

    public void minimize() {
        smoothSlideTo(1f);
    }

    boolean smoothSlideTo(float slideOffset) {
        // Offset 0 maps to the top padding (open), and 1 to paddingTop + mVerticalRange (closed).
        int y = (int) (getPaddingTop() + slideOffset * mVerticalRange);
        if (mSlidingLayout == null || mHandle == null) {
            return false;
        }
        // False when the panel is already at y and nothing needs animating.
        if (mViewDragHelper.smoothSlideViewTo(mSlidingLayout, mSlidingLayout.getLeft(), y)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    public void toggle() {
        // The flag flips at once, before the slide ends; the callback sets it again when the
        // settle stops at a bound.
        if (mIsOpen) {
            minimize();
            mIsOpen = false;
        } else {
            maximize();
            mIsOpen = true;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return onSaveInstanceStateStandard();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // init runs again to reapply the restored alpha, and it also creates a fresh
        // ViewDragHelper.
        onRestoreInstanceStateStandard(state);
        init();
    }

    private void onRestoreInstanceStateStandard(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        mIsOpen = ss.isOpened;
        mAlphaRatio = ss.alphaRatio;
    }

    private Parcelable onSaveInstanceStateStandard() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.isOpened = mIsOpen;
        ss.alphaRatio = mAlphaRatio;
        return ss;
    }

    public static class SavedState extends BaseSavedState {

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        boolean isOpened;
        float alphaRatio;


        @Override
        public String toString() {
            return "isOpened :" + this.isOpened + "\nAlpha :" + alphaRatio;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The write order, open flag as an int and then alpha as a float, must match the
            // Parcel constructor below.
            out.writeInt(this.isOpened ? 1 : 0);
            out.writeFloat(this.alphaRatio);
        }

        private SavedState(Parcel in) {
            super(in);
            this.isOpened = in.readInt() != 0;
            this.alphaRatio = in.readFloat();
        }

        static final class SavedStateCreator implements Parcelable.Creator<SavedState> {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        }
    }
}
