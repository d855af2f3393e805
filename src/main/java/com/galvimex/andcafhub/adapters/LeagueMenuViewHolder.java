/*
 * Caches one league menu row's label, icon and next-arrow views, filled once by LeagueMenuAdapter.
 */
package com.galvimex.andcafhub.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.utils.AlphaImageView;

public final class LeagueMenuViewHolder {
    public TextView label;
    public ImageView icon;
    public AlphaImageView nextArrow;
}
