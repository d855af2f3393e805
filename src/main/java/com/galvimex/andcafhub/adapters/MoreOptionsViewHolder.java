/*
 * Caches one options row's label and icon views, along with a reference to the adapter that
 * created it.
 */
package com.galvimex.andcafhub.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class MoreOptionsViewHolder {
    final MoreOptionsAdapter adapter;
    public TextView label;
    public ImageView icon;

    public MoreOptionsViewHolder(MoreOptionsAdapter adapter) {
        this.adapter = adapter;
    }
}
