/*
 * Caches the root layout, image, title and description views of one trophy row, along with the
 * TrophyAdapter that built the holder.
 */
package com.galvimex.andlivegaming.adapters;

import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.EvenRelativeLayout;

final class TrophyViewHolder {
	
	final TrophyAdapter owner;
	
	TrophyViewHolder(TrophyAdapter owner) {
		this.owner = owner;
	}
	
	EvenRelativeLayout rootLayout;
	AsyncImageView image;
	TextView title;
	TextView description;
}
