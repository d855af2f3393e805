package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvimex.andcafhub.R;

/**
 * A list row whose background alternates between the even and the odd row colour.
 */
public class EvenRelativeLayout extends RelativeLayout {

    public EvenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEven(boolean even) {
        // Replaces any background drawable with a plain colour; both colours come from the app's
        // resources.
        setBackgroundColor(getResources().getColor(even ? R.color.utils_row_even : R.color.utils_row_odd));
    }
}
