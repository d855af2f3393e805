/*
 * Runs a recent-tweets search for the "query" text and returns matched tweets as TwitterUpdate
 * objects under "result". getUrl URL-encodes the query and pages either back from max_id or
 * forward from since_id. The reply is a JSON object whose "statuses" array gives the results. If
 * that array is absent, an "errors" array fills "message" and "code" from its first entry.
 */
package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.c.d;
import com.galvimex.twitternetcolib.bo.TwitterUpdate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchTweets extends BaseTwitterWorker {

    private static final String SEARCH_USERS_URL = "https://api.twitter.com/1.1/search/tweets.json?q=%s&include_entities=true&include_rts=true&page=%s&count=%s&result_type=recent";
    private static final String SEARCH_USERS_URL_MAX_ID = "https://api.twitter.com/1.1/search/tweets.json?q=%s&include_entities=true&include_rts=true&max_id=%s&count=%s&result_type=recent";
    private static final String SEARCH_USERS_URL_SINCE_ID = "https://api.twitter.com/1.1/search/tweets.json?q=%s&include_entities=true&include_rts=true&since_id=%s&count=%s&result_type=recent";

    private static final String RESULTS = "statuses";
    private static final String ERRORS = "errors";

    public SearchTweets(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        String query = bundle.getString("query");
        try {
            // UTF-8 is a charset every Java platform supports, so the catch is not expected to
            // run.
            query = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {

        }
        int limit = bundle.getInt("limit");
        // Holds max_id minus one: an absent key gives -2, and a max_id of 300 gives 299.
        long page = bundle.getLong("max_id", -1) - 1;
        // since_id defaults to 0 here, and its form is used whenever the max_id branch is not, so
        // a first search sends since_id=0.
        long sinceId = bundle.getLong("since_id", 0L);

        if (page > 0) {
            return String.format(SEARCH_USERS_URL_MAX_ID, query, page, limit);
        } else {
            return String.format(SEARCH_USERS_URL_SINCE_ID, query, sinceId, limit);
        }
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONObject searchResults = new JSONObject(json);
            // "statuses" is checked first, so a body holding both keys is read as results and its
            // errors are not reported.
            if (searchResults.has(RESULTS)) {
                JSONObject object = new JSONObject(json);
                JSONArray results = object.getJSONArray(RESULTS);
                // An empty "statuses" array leaves no "result" key.
                if (results != null && results.length() != 0) {
                    ArrayList<TwitterUpdate> searchResult = new ArrayList<>();
                    for (int i = 0; i < results.length(); i++) {
                        // A JSONException on any item abandons the whole list, and the bundle
                        // comes back without "result".
                        searchResult.add(new TwitterUpdate(results.getJSONObject(i)));
                    }
                    result.putParcelableArrayList("result", searchResult);
                }
            } else if (searchResults.has(ERRORS)) {
                JSONArray errors = searchResults.getJSONArray(ERRORS);
                if (errors != null && errors.length() > 0) {
                    JSONObject error = errors.getJSONObject(0);
                    result.putString("message", d.b(error, "message"));
                    result.putInt("code", d.a(error, "code", -1));
                }
            }
        } catch (JSONException e) {
            // nop
        }
        return result;
    }
}
