package com.galvimex.andcafhub.views;

import android.content.Context;
import android.util.AttributeSet;

import com.galvimex.utils.EvenRelativeLayout;

/**
 * The striped list row of the competitions list.
 */
public class EvenRatioRelativeLayout extends EvenRelativeLayout {

    public EvenRatioRelativeLayout(Context context, AttributeSet attrs) {
        // Adds nothing to EvenRelativeLayout; this constructor is used when the view is inflated.
        super(context, attrs);
    }
}
