/*
 * Marks a tweet as a favorite by POSTing its id as a form field, and returns the resulting tweet
 * under "status" with a boolean "result".
 */
package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.twitternetcolib.bo.TwitterUpdate;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteTweetWorker extends BasePostTwitterWorker {

    /**
     * The same key names both the bundle entry that is read and the POST field that is sent.
     */
    private static final String ID = "id";
    private static final String FAVORITE_URL = "https://api.twitter.com/1.1/favorites/create.json?include_entities=true";

    public FavoriteTweetWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        return String.format(FAVORITE_URL, bundle.getLong("id"));
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONObject object = new JSONObject(json);
            TwitterUpdate tweet = new TwitterUpdate(object);
            result.putParcelable("status", tweet);
            result.putBoolean("result", true);
        } catch (JSONException e) {
            // Any JSONException from parsing or from TwitterUpdate sets "result" to false, and
            // "status" is then absent.
            result.putBoolean("result", false);
        }
        return result;
    }

    @Override
    protected List<NameValuePair> getKeyValuePair(Bundle bundle) {
        List<NameValuePair> pairs = new ArrayList<>();
        // The bundle must hold "id" as a String for the field to carry a value.
        pairs.add(new BasicNameValuePair(ID, bundle.getString(ID)));
        return pairs;
    }
}
