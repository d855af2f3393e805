/*
 * Fetches one page of a user's recent media. getUrl picks one of three URL templates depending on
 * which paging cursor is set, and the GET base class runs the request. parseJson turns each
 * element of the "data" array into an InstagramFeed and returns the list under "result" in a new
 * bundle.
 */
package com.galvimex.netcoinstagramlib.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvimex.netcoinstagramlib.bo.InstagramFeed;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetInstagramAccountPicturesList extends BaseInstagramWorker {

    public GetInstagramAccountPicturesList(final Context context) {
        super(context);
    }

    /**
     * Placeholders are 1 user id, 2 access token, 3 item count as an integer and 4 the paging
     * cursor, sent as max_id or min_id.
     */
    private static final String GET_INSTAGRAM_LIST_TIMELINE = "https://api.instagram.com/v1/users/%1$s/media/recent/?access_token=%2$s&count=%3$d";
    private static final String GET_INSTAGRAM_LIST_TIMELINE_MAX_ID = "https://api.instagram.com/v1/users/%1$s/media/recent/?access_token=%2$s&count=%3$d&max_id=%4$s";
    private static final String GET_INSTAGRAM_LIST_TIMELINE_SINCE_ID = "https://api.instagram.com/v1/users/%1$s/media/recent/?access_token=%2$s&count=%3$d&min_id=%4$s";

    @Override
    public String getUrl(final Bundle params) {
        final String id = params.getString("id");
        final String token = params.getString("token");
        // getInt gives 0 when "limit" is absent, so count=0 is sent.
        final int limit = params.getInt("limit");
        final String max_id = params.getString("max_id");
        final String since_id = params.getString("since_id");
        final String url;
        // max_id wins when both cursors are set, and since_id is sent as min_id. For example id
        // "7", token "t", limit 20 and max_id "m" give
        // .../users/7/media/recent/?access_token=t&count=20&max_id=m.
        if (!TextUtils.isEmpty(max_id)) {
            // Locale.US keeps the %d count in ASCII digits whatever the device locale is.
            url = String.format(Locale.US, GET_INSTAGRAM_LIST_TIMELINE_MAX_ID, id, token, limit, max_id);
        } else if (!TextUtils.isEmpty(since_id)) {
            url = String.format(Locale.US, GET_INSTAGRAM_LIST_TIMELINE_SINCE_ID, id, token, limit, since_id);
        } else {
            url = String.format(Locale.US, GET_INSTAGRAM_LIST_TIMELINE, id, token, limit);
        }
        return url;
    }


    private static final String DATA = "data";

    @Override
    public Bundle parseJson(final String jsondata, final Bundle params) {
        final Bundle b = new Bundle();
        try {
            final JSONObject jsonObject = new JSONObject(jsondata);
            final ArrayList<InstagramFeed> list = new ArrayList<InstagramFeed>();
            final JSONArray jsonArray = jsonObject.optJSONArray(DATA);
            // A JSONException from the body or from a non-object element abandons the whole list
            // and returns a bundle without "result".
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject object = jsonArray.getJSONObject(i);
                final InstagramFeed feed = new InstagramFeed(object);
                list.add(feed);
            }
            b.putParcelableArrayList("result", list);
        } catch (final JSONException e) {
            // server error
        }
        // Returns a new bundle rather than params, so the caller's extras are not carried over.
        return b;
    }
}
