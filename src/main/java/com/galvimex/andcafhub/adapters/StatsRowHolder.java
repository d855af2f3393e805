/*
 * Looks up a statistics row's label, home and away value texts and both bar views once, and sets
 * itself as the view's tag for StatsAdapter to reuse.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;
import android.widget.TextView;

import com.galvimex.andcafhub.R;

public final class StatsRowHolder {

    View homeFilled, awayFilled;
    TextView text, homeStat, awayStat;

    final StatsAdapter owner;

    StatsRowHolder(StatsAdapter owner, View view) {
        this.owner = owner;
        text = (TextView) view.findViewById(R.id.text);
        homeStat = (TextView) view.findViewById(R.id.home_stat);
        awayStat = (TextView) view.findViewById(R.id.away_stat);
        homeFilled = view.findViewById(R.id.home_filled);
        awayFilled = view.findViewById(R.id.away_filled);
        view.setTag(this);
    }
}
