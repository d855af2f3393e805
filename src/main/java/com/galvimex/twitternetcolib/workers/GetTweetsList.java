/*
 * Worker that builds the list timeline URL from the request bundle; everything else comes from
 * GetTweets.
 */
package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

/**
 * Reads the timeline of the list "listSlug" owned by "twitterName": GetTweets with the list's URLs,
 * under the same max_id, since_id and page rules as the user timeline.
 */
public class GetTweetsList extends GetTweets {

    private static final String GET_TWITTER_LIST_TIMELINE = "https://api.twitter.com/1.1/lists/statuses.json?include_entities=true&include_rts=true&owner_screen_name=%s&slug=%s&page=%s&count=%s";
    private static final String GET_TWITTER_LIST_TIMELINE_MAX_ID = "https://api.twitter.com/1.1/lists/statuses.json?include_entities=true&include_rts=true&owner_screen_name=%s&slug=%s&max_id=%s&count=%s";
    private static final String GET_TWITTER_LIST_TIMELINE_SINCE_ID = "https://api.twitter.com/1.1/lists/statuses.json?include_entities=true&include_rts=true&owner_screen_name=%s&slug=%s&since_id=%s&count=%s";

    public GetTweetsList(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        String twitterName = bundle.getString("twitterName");
        String slug = bundle.getString("listSlug");
        int limit = bundle.getInt("limit");
        // Subtracting one keeps the oldest tweet already shown out of the next page: max_id 1000
        // asks for 999. When absent, the default -1 becomes -2 and fails the check below.
        long maxId = bundle.getLong("max_id", -1) - 1;
        long sinceId = bundle.getLong("since_id", -1);

        // max_id wins over since_id when both are set; with neither, the page number from the
        // bundle is used instead.
        if (maxId > 0) {
            return String.format(GET_TWITTER_LIST_TIMELINE_MAX_ID, twitterName, slug, maxId, limit);
        } else if (sinceId > 0) {
            return String.format(GET_TWITTER_LIST_TIMELINE_SINCE_ID, twitterName, slug, sinceId, limit);
        } else {
            // Example: twitterName a, slug b, page 1 and limit 20 fill owner_screen_name, slug,
            // page and count, in that order.
            return String.format(GET_TWITTER_LIST_TIMELINE, twitterName, slug, bundle.getInt("page"), limit);
        }
    }
}
