/*
 * Callback receiving the feed item whose comment action was clicked.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import com.galvimex.netcoinstagramlib.bo.InstagramFeed;

public interface CommentClickListener {
	public void onCommentClicked(InstagramFeed feed);
}
