/*
 * Caches the name text, count text and row layout of one LeagueAdapter row; the byte constructor
 * only forwards to the private one.
 */
package com.galvimex.andlivegaming.adapters;

import android.widget.TextView;

import com.galvimex.utils.EvenRelativeLayout;

final class LeagueViewHolder {
    TextView nameText;
    TextView countText;
    EvenRelativeLayout row;

    final LeagueAdapter owner;

    private LeagueViewHolder(LeagueAdapter owner) {
        this.owner = owner;
    }

    LeagueViewHolder(LeagueAdapter owner, byte b) {
        this(owner);
    }
}
