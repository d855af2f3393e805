/*
 * Caches a MenuAdapter row's views; title rows leave image null.
 */
package com.galvimex.andcafhub.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class MenuItemHolder {

    final MenuAdapter owner;

    public MenuItemHolder(MenuAdapter owner) {
        this.owner = owner;
    }

    public TextView text;
    public ImageView image;
}
