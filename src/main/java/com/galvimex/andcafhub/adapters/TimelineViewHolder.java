/*
 * Looks up the views of one timeline event row once and stores itself as the row's tag, so
 * TimelineAdapter can reuse a recycled row by reading the tag instead of searching the views
 * again.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;

final class TimelineViewHolder {
    TextView minuteText;
    TextView homePlayerName;
    TextView homePlayerName2;
    TextView awayPlayerName;
    TextView awayPlayerName2;
    ImageView balloon;
    ImageView homeIcon;
    ImageView awayIcon;
    View homeTeam;
    View awayTeam;

    TimelineViewHolder(View v) {
        minuteText = (TextView) v.findViewById(R.id.minute);
        homePlayerName = (TextView) v.findViewById(R.id.home_player_name);
        homePlayerName2 = (TextView) v.findViewById(R.id.home_player_name2);
        awayPlayerName = (TextView) v.findViewById(R.id.away_player_name);
        awayPlayerName2 = (TextView) v.findViewById(R.id.away_player_name2);
        balloon = (ImageView) v.findViewById(R.id.balloon);
        homeIcon = (ImageView) v.findViewById(R.id.home_icon);
        awayIcon = (ImageView) v.findViewById(R.id.away_icon);
        homeTeam = v.findViewById(R.id.home_team);
        awayTeam = v.findViewById(R.id.away_team);

        // Setting the tag here is what lets TimelineAdapter.getView cast getTag() back to this
        // holder for a recycled event row.
        v.setTag(this);
    }
}
