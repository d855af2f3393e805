/*
 * Caches the single label view of a share row.
 */
package com.galvimex.andcafhub.adapters;

import android.widget.TextView;

public final class ShareAppViewHolder {
    public TextView label;
}
