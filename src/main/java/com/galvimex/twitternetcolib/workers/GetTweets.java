/*
 * Fetches a named user's timeline and parses the array reply into TwitterUpdate objects under
 * "result". getUrl chooses max_id, since_id or page paging in that order and inserts the screen
 * name from "twitterName". When the body is not an array, parseJson reads it as an error object
 * and fills "message" and "code" from the first error.
 */
package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.c.d;
import com.galvimex.twitternetcolib.bo.TwitterUpdate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTweets extends BaseTwitterWorker {

    private static final String GET_TWITTER_TIMELINE_MAX_ID = "https://api.twitter.com/1.1/statuses/user_timeline.json?include_entities=true&include_rts=true&screen_name=%s&max_id=%s&count=%s";
    private static final String GET_TWITTER_TIMELINE = "https://api.twitter.com/1.1/statuses/user_timeline.json?include_entities=true&include_rts=true&screen_name=%s&page=%s&count=%s";
    private static final String GET_TWITTER_TIMELINE_SINCE_ID = "https://api.twitter.com/1.1/statuses/user_timeline.json?include_entities=true&include_rts=true&screen_name=%s&since_id=%s&count=%s";

    private static final String ERRORS = "errors";

    public GetTweets(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        String twitterName = bundle.getString("twitterName");
        int limit = bundle.getInt("limit");
        int page = bundle.getInt("page");

        // A missing max_id yields -2 and skips its branch, while a max_id of 500 requests 499.
        // since_id must be positive to be used.
        long maxId = bundle.getLong("max_id", -1) - 1;
        long sinceId = bundle.getLong("since_id", -1);

        if (maxId > 0) {
            return String.format(GET_TWITTER_TIMELINE_MAX_ID, twitterName, maxId, limit);
        } else if (sinceId > 0) {
            return String.format(GET_TWITTER_TIMELINE_SINCE_ID, twitterName, sinceId, limit);
        } else {
            // With neither id positive, paging falls back to page and limit, both 0 when absent.
            return String.format(GET_TWITTER_TIMELINE, twitterName, page, limit);
        }
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONArray statuses = new JSONArray(json);
            if (statuses.length() != 0) {
                ArrayList<TwitterUpdate> searchResult = new ArrayList<>();
                // A JSONException on any item aborts the loop before the list is stored. The catch
                // below then tries the array text as an object, which also fails, so the bundle
                // comes back empty and earlier items are dropped.
                for (int i = 0; i < statuses.length(); i++) {
                    searchResult.add(new TwitterUpdate(statuses.getJSONObject(i)));
                }
                result.putParcelableArrayList("result", searchResult);
            }
        } catch (JSONException e) {
            // not an array: the response may be an error object
            try {
                JSONObject object = new JSONObject(json);
                if (object.has(ERRORS)) {
                    JSONArray errors = object.getJSONArray(ERRORS);
                    // Only the first entry of the errors array is reported; an empty array adds
                    // nothing.
                    if (errors != null && errors.length() > 0) {
                        JSONObject error = errors.getJSONObject(0);
                        result.putString("message", d.b(error, "message"));
                        result.putInt("code", d.a(error, "code", -1));
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        return result;
    }
}
