/*
 * Caches the rank, logo, name, points and win, draw and loss views of one standings team row.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.asyncimageview.AsyncImageView;

final class StandingsViewHolder {
    final TextView positionText;
    final AsyncImageView logoImage;
    final TextView labelText;
    final TextView points;
    final TextView wonText;
    final TextView drawText;
    final TextView lostText;

    /**
     * Each view is looked up once when the row is inflated, and StandingsAdapter then rebinds them
     * on every reuse.
     */
    StandingsViewHolder(final View v) {
        this.positionText = (TextView) v.findViewById(R.id.position);
        this.logoImage = (AsyncImageView) v.findViewById(R.id.image);
        this.labelText = (TextView) v.findViewById(R.id.label);
        this.points = (TextView) v.findViewById(R.id.points);
        this.wonText = (TextView) v.findViewById(R.id.won);
        this.drawText = (TextView) v.findViewById(R.id.draw);
        this.lostText = (TextView) v.findViewById(R.id.lost);
    }
}
