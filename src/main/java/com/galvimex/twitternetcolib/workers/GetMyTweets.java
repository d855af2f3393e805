/*
 * Fetches the signed-in user's home timeline and parses it into a list of TwitterUpdate objects
 * under "result". getUrl picks one of three query forms from the bundle: older-than (max_id),
 * newer-than (since_id) or a plain page. Each form carries a count taken from "limit".
 */
package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.twitternetcolib.bo.TwitterUpdate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class GetMyTweets extends BaseTwitterWorker {

    private static final String GET_TWITTER_TIMELINE_MAX_ID = "https://api.twitter.com/1.1/statuses/home_timeline.json?include_entities=true&include_my_retweet=1&max_id=%s&count=%s";
    private static final String GET_TWITTER_TIMELINE = "https://api.twitter.com/1.1/statuses/home_timeline.json?include_entities=true&include_my_retweet=1&page=%s&count=%s";
    private static final String GET_TWITTER_TIMELINE_SINCE_ID = "https://api.twitter.com/1.1/statuses/home_timeline.json?include_entities=true&include_my_retweet=1&since_id=%s&count=%s";

    public GetMyTweets(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        int limit = bundle.getInt("limit");
        int page = bundle.getInt("page");

        // A missing key gives -1 - 1 = -2, which is not positive, so the branch below is skipped.
        // A max_id of 1000 requests 999, and a max_id of 1 gives 0 and also falls through.
        long maxId = bundle.getLong("max_id", -1) - 1;
        long sinceId = bundle.getLong("since_id", -1);

        // max_id takes precedence over since_id. With neither positive, the page form is used,
        // with page and limit both 0 when absent.
        if (maxId > 0) {
            return String.format(GET_TWITTER_TIMELINE_MAX_ID, maxId, limit);
        } else if (sinceId > 0) {
            return String.format(GET_TWITTER_TIMELINE_SINCE_ID, sinceId, limit);
        } else {
            return String.format(GET_TWITTER_TIMELINE, page, limit);
        }
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONArray statuses = new JSONArray(json);
            // An empty array leaves the bundle without a "result" key rather than holding an empty
            // list.
            if (statuses.length() != 0) {
                ArrayList<TwitterUpdate> searchResult = new ArrayList<>();
                for (int i = 0; i < statuses.length(); i++) {
                    // An item that fails to parse is skipped, so the list may be shorter than the
                    // array.
                    try {
                        searchResult.add(new TwitterUpdate(statuses.getJSONObject(i)));
                    } catch (Exception e) {
                        //nop
                    }
                }
                result.putParcelableArrayList("result", searchResult);
            }
        } catch (JSONException e) {
            // nop
        }
        return result;
    }

}
