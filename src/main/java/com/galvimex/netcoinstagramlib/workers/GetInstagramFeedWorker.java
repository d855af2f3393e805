/*
 * Fetches a single media item by id and stores it as an InstagramFeed under "result" in the
 * caller's params bundle.
 */
package com.galvimex.netcoinstagramlib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.netcoinstagramlib.bo.InstagramFeed;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInstagramFeedWorker extends BaseInstagramWorker {

    public GetInstagramFeedWorker(final Context context) {
        super(context);
    }

    /**
     * Filled with the "id" value and then the "token" value, both inserted as plain %s with no
     * encoding.
     */
    private static final String URL = "https://api.instagram.com/v1/media/%s?access_token=%s";

    @Override
    public Bundle parseJson(final String jsondata, final Bundle params) {
        try {
            final JSONObject jsonObject = new JSONObject(jsondata);
            // The item is read from the top-level "data" object. A body that isn't valid JSON
            // returns params without "result".
            final JSONObject data = jsonObject.optJSONObject("data");
            final InstagramFeed feed = new InstagramFeed(data);
            params.putParcelable("result", feed);
            return params;
        } catch (JSONException e) {
        }
        return params;
    }

    @Override
    public String getUrl(final Bundle params) {
        return String.format(URL, params.getString("id"), params.getString("token"));
    }
}
