/*
 * Holds the root layout, points, image, name and detail views of one ranking row, together with
 * the RankListAdapter that created it.
 */
package com.galvimex.andlivegaming.adapters;

import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.EvenRelativeLayout;

final class RankingViewHolder {

    final RankListAdapter owner;
    EvenRelativeLayout rootLayout;
    TextView points;
    AsyncImageView image;
    TextView name;
    TextView detail;

    RankingViewHolder(RankListAdapter owner, byte b) {
        this.owner = owner;
    }
}
