package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

/**
 * Stops following a user chosen by screen name or by numeric id: FollowUserWorker's request sent
 * to the destroy URL.
 */
public class UnFollowUserWorker extends FollowUserWorker {

    private static final String UNFOLLOW_URL = "https://api.twitter.com/1.1/friendships/destroy.json";

    public UnFollowUserWorker(Context context) {
        super(context);
    }

    /**
     * Every call gets the same URL; the bundle does not change the endpoint, only the inherited
     * request.
     */
    @Override
    public String getUrl(Bundle bundle) {
        return UNFOLLOW_URL;
    }
}
