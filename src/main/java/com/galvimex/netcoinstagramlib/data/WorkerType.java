/*
 * Request kinds sent to the service by ordinal, so reordering or inserting constants changes which
 * worker runs.
 */
package com.galvimex.netcoinstagramlib.data;

public enum WorkerType {
	GET_INSTAGRAM_ACCOUNT_PICTURES_LIST,
	GET_INSTAGRAM_SELF_PICTURES_LIST,
	LIKE_INSTAGRAM_FEED,
	UNLIKE_INSTAGRAM_FEED,
	COMMENT_INSTAGRAM_FEED,
	GET_INSTAGRAM_FEED;

	private boolean enabled = false;

	public final boolean isEnabled() {
		return enabled;
	}
}
