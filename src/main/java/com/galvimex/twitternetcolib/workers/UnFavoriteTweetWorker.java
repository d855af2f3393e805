package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

/**
 * Removes from the favorites the tweet whose id the bundle holds as a string under "id":
 * FavoriteTweetWorker's request sent to the destroy URL.
 */
public class UnFavoriteTweetWorker extends FavoriteTweetWorker {

    private static final String UNFAVORITE_URL = "https://api.twitter.com/1.1/favorites/destroy.json?include_entities=true";

    public UnFavoriteTweetWorker(Context context) {
        super(context);
    }

    /**
     * Only the URL differs from the favorite request, and the bundle is not read here, so every
     * call goes to the same destroy endpoint.
     */
    @Override
    public String getUrl(Bundle bundle) {
        return UNFAVORITE_URL;
    }
}
