/*
 * Plain holder for one row's title and date texts, icon image and EvenRatioRelativeLayout; it has
 * no logic, and the adapter that creates it fills its fields.
 */
package com.galvimex.andcafhub.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andcafhub.views.EvenRatioRelativeLayout;

public final class EvenRatioViewHolder {
    public TextView titleText;
    public TextView dateText;
    public ImageView iconImage;
    public EvenRatioRelativeLayout ratioLayout;
}
