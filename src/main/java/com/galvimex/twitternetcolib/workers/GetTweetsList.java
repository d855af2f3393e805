package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.twitternetcolib.bo.TwitterUpdate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the timeline of the list "listSlug" owned by "twitterName", with the same max_id, since_id
 * and page rules as the user timeline.
 */
public class GetTweetsList extends BaseTwitterWorker {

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
        long maxId = bundle.getLong("max_id", -1) - 1;
        long sinceId = bundle.getLong("since_id", -1);

        if (maxId > 0) {
            return String.format(GET_TWITTER_LIST_TIMELINE_MAX_ID, twitterName, slug, maxId, limit);
        } else if (sinceId > 0) {
            return String.format(GET_TWITTER_LIST_TIMELINE_SINCE_ID, twitterName, slug, sinceId, limit);
        } else {
            return String.format(GET_TWITTER_LIST_TIMELINE, twitterName, slug, bundle.getInt("page"), limit);
        }
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONArray statuses = new JSONArray(json);
            ArrayList<TwitterUpdate> tweets = new ArrayList<>();
            for (int i = 0; i < statuses.length(); i++) {
                tweets.add(new TwitterUpdate(statuses.getJSONObject(i)));
            }
            result.putParcelableArrayList("result", tweets);
        } catch (JSONException e) {
            // not a list of statuses: no result
        }
        return result;
    }
}
