/*
 * Searches users with a paged GET whose query text is URL-encoded. Each object in the top-level
 * JSON array is turned into an InstagramUser, and the list is returned under "result".
 */
package com.galvimex.netcoinstagramlib.workers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.galvimex.netcoinstagramlib.bo.InstagramUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchUsers extends BaseInstagramWorker {

    public SearchUsers(Context context) {
        super(context);
    }

    private static final String SEARCH_USERS_URL = "https://api.twitter.com/1.1/users/search.json?q=%s&page=%s&count=%s&include_entities=true";

    @Override
    public String getUrl(Bundle params) {
        final String query = params.getString("query");
        final int pageSize = params.getInt("limit");
        // A missing "limit" or "page" becomes 0 in the URL.
        final int page = params.getInt("page");
        // The argument order matches the template: query, page, then count. The query is inserted
        // URL-encoded.
        return String.format(SEARCH_USERS_URL, Uri.encode(query), page, pageSize);
    }

    @Override
    public Bundle parseJson(String jsondata, Bundle params) {
        final Bundle b = new Bundle();
        try {
            final JSONArray array = new JSONArray(jsondata);
            // An empty array gives a bundle with no "result" key, the same as a parse error.
            if (array.length() != 0) {
                final ArrayList<InstagramUser> users = new ArrayList<InstagramUser>();
                for (int i = 0; i < array.length(); i++) {
                    users.add(new InstagramUser(array.getJSONObject(i)));
                }
                b.putParcelableArrayList("result", users);
            }
        } catch (final JSONException e) {
            // server error
        }
        // Returns a new bundle rather than params.
        return b;
    }
}
