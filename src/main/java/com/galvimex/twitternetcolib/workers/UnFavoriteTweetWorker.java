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

/**
 * Removes from the favorites the tweet whose id the bundle holds as a string under "id".
 */
public class UnFavoriteTweetWorker extends BasePostTwitterWorker {

    private static final String ID = "id";
    private static final String UNFAVORITE_URL = "https://api.twitter.com/1.1/favorites/destroy.json?include_entities=true";

    public UnFavoriteTweetWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        return UNFAVORITE_URL;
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
            result.putBoolean("result", false);
        }
        return result;
    }

    @Override
    protected List<NameValuePair> getKeyValuePair(Bundle bundle) {
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair(ID, bundle.getString(ID)));
        return pairs;
    }
}
