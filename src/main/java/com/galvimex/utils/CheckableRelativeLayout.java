/*
 * Lets a RelativeLayout carry a checked flag that state-list drawables can react to: setChecked
 * stores the flag and asks for a drawable-state rebuild, and the rebuild merges the checked state
 * in.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout with a checked flag, shown to its drawables as the checked state.
 */
public class CheckableRelativeLayout extends RelativeLayout {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private boolean mChecked;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        // Setting the same value again skips the refresh, so repeated calls cost nothing.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The one extra slot is room for the checked attribute, which mergeDrawableStates writes
        // into.
        final int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
