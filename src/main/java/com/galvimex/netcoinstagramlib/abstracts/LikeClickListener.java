/*
 * Callback receiving the feed item whose like action was clicked.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import com.galvimex.netcoinstagramlib.bo.InstagramFeed;

public interface LikeClickListener {
	public void onLikeClicked(InstagramFeed feed);
}
