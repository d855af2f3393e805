/*
 * Looks up a lineup row's home player, away player and divider views once, then stores itself as
 * the view's tag so LineupsAdapter can reuse them.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;
import android.widget.TextView;

import com.galvimex.andcafhub.R;

public final class PlayerRowHolder {

    public TextView homePlayer;
    public TextView awayPlayer;
    public View divider;

    final LineupsAdapter owner;

    public PlayerRowHolder(LineupsAdapter owner, View view) {
        this.owner = owner;
        homePlayer = (TextView) view.findViewById(R.id.home_player);
        awayPlayer = (TextView) view.findViewById(R.id.away_player);
        divider = view.findViewById(R.id.divider);
        view.setTag(this);
    }
}
