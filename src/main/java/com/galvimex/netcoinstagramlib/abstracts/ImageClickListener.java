/*
 * Callback receiving the clicked feed item and an integer count.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import com.galvimex.netcoinstagramlib.bo.InstagramFeed;

public interface ImageClickListener {
	public void onImageClicked(InstagramFeed feed, int count);
}
