/*
 * Caches one setting row's icon, title and switch views, and keeps the PushSettingAdapter that
 * built it.
 */
package com.galvimex.andcafhub.adapters;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

public final class SettingViewHolder {
    public ImageView icon;
    public TextView mTitle;
    public Switch switchView;
    final PushSettingAdapter owner;

    public SettingViewHolder(final PushSettingAdapter owner) {
        this.owner = owner;
    }
}
