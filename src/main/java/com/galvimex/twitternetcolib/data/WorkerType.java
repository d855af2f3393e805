/*
 * Lists the request kinds TwitterService dispatches on; senders pass a constant's ordinal, so this
 * order is part of that contract.
 */
package com.galvimex.twitternetcolib.data;

public enum WorkerType {

	GET_TWEETS,
	GET_TWEETS_LIST,
	GET_MY_TWEETS,
	GET_TWEETS_FOR_HASHTAG,
	SEND_TWEET,
	GET_TWITTER_RELATION,
	RETWEET_TWEET,
	DESTROY_TWEET,
	STAR_TWEET,
	UNSTAR_TWEET,
	VERIFY_TWITTER_CREDS,
	SEARCH_USERS,
	TWITTER_FOLLOW,
	TWITTER_UNFOLLOW;

	/**
	 * Starts false, and nothing in this enum assigns it again.
	 */
	private boolean enabled = false;

	public final boolean isEnabled() {
		return enabled;
	}
}
