/*
 * Caches the name text, count text and row layout of one StandingsAdapter group header; the byte
 * constructor just forwards to the private one.
 */
package com.galvimex.andlivegaming.adapters;

import android.widget.TextView;

import com.galvimex.utils.EvenRelativeLayout;

final class StandingGroupHolder {
    TextView nameText;
    TextView countText;
    EvenRelativeLayout row;

    final StandingsAdapter adapter;

    private StandingGroupHolder(StandingsAdapter adapter) {
        this.adapter = adapter;
    }

    StandingGroupHolder(StandingsAdapter adapter, byte b) {
        this(adapter);
    }
}
