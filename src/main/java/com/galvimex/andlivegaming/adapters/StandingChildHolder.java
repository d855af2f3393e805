/*
 * Caches the position, name and points text, avatar image and row layout of one StandingsAdapter
 * child row; the byte constructor only forwards to the private one.
 */
package com.galvimex.andlivegaming.adapters;

import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.EvenRelativeLayout;

final class StandingChildHolder {
    TextView positionText;
    TextView nameText;
    TextView points;
    AsyncImageView photo;
    EvenRelativeLayout row;

    final StandingsAdapter adapter;

    private StandingChildHolder(StandingsAdapter adapter) {
        this.adapter = adapter;
    }

    StandingChildHolder(StandingsAdapter adapter, byte b) {
        this(adapter);
    }
}
