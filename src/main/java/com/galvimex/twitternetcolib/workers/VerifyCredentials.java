package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

/**
 * Reads the user that the stored access token belongs to; a refused token's answer gives a user
 * without screen name.
 */
public class VerifyCredentials extends BaseTwitterWorker {

    private static final String VERIFY_URL = "https://api.twitter.com/1.1/account/verify_credentials.json";

    public VerifyCredentials(Context context) {
        super(context);
    }

    /**
     * The endpoint takes no parameters, so the bundle is ignored.
     */
    @Override
    public String getUrl(Bundle bundle) {
        return VERIFY_URL;
    }

    /** The answer is a user, as the follow request's. */
    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        // A new FollowUserWorker is built on each call only to reuse its user parsing, with this
        // worker's context.
        return new FollowUserWorker(mContext).parseJson(json, bundle);
    }
}
