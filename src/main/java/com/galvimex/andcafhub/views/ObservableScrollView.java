package com.galvimex.andcafhub.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position and the start and end of touches to its
 * callbacks.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollCallbacks mCallbacks;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(ScrollCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            // The callers read this as the vertical scroll position (getScrollY()).
            mCallbacks.onScrollChanged(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no callbacks the touch goes only to ScrollView's own handling.
        if (mCallbacks != null) {
            switch (ev.getActionMasked()) {
            // Only touches that reach this onTouchEvent are reported; a down taken by a child is
            // not.
            case MotionEvent.ACTION_DOWN:
                mCallbacks.onDownMotionEvent();
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL counts as an up, so a touch the view loses still ends for the callbacks.
            case MotionEvent.ACTION_CANCEL:
                mCallbacks.onUpOrCancelMotionEvent();
                break;
            }
        }
        // Reporting never consumes the event, so scrolling and flinging are unchanged.
        return super.onTouchEvent(ev);
    }
}
