/*
 * Callbacks for a vertical scroll delta and for touch down and up-or-cancel events.
 */
package com.galvimex.andcafhub.views;

public interface ScrollCallbacks {
    public void onScrollChanged(int deltaY);

    public void onDownMotionEvent();

    public void onUpOrCancelMotionEvent();
}
