/*
 * Searches users by the "query" text, one page at a time, and returns them as TwitterUser objects
 * under "result".
 */
package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.twitternetcolib.bo.TwitterUser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchUsers extends BaseTwitterWorker {

    private static final String SEARCH_USERS_URL = "https://api.twitter.com/1.1/users/search.json?q=%s&page=%s&count=%s&include_entities=true";

    public SearchUsers(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        String query = bundle.getString("query");
        // Encoding is skipped for a missing query.
        if (query != null) {
            try {
                query = URLEncoder.encode(query, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        int limit = bundle.getInt("limit");
        // page and limit fall back to 0 when absent.
        return String.format(SEARCH_USERS_URL, query, bundle.getInt("page"), limit);
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONArray users = new JSONArray(json);
            // An empty array leaves no "result" key. A non-array body, or an item that fails to
            // parse, leaves the bundle empty too, since the list is only stored after the loop
            // finishes.
            if (users.length() != 0) {
                ArrayList<TwitterUser> searchResult = new ArrayList<>();
                for (int i = 0; i < users.length(); i++) {
                    searchResult.add(new TwitterUser(users.getJSONObject(i)));
                }
                result.putParcelableArrayList("result", searchResult);
            }
        } catch (JSONException e) {
            // nop
        }
        return result;
    }

}
