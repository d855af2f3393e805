/*
 * Caches the text view of a standings group header row.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;
import android.widget.TextView;

import com.galvimex.andcafhub.R;

final class StandingsHeaderViewHolder {
    final TextView headerText;

    StandingsHeaderViewHolder(final View v) {
        this.headerText = (TextView) v.findViewById(R.id.text);
    }
}
