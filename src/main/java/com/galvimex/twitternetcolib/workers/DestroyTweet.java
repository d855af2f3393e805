/*
 * Deletes one tweet by POSTing to the destroy endpoint with the tweet id in the path, and reports
 * the returned tweet under "status" with a boolean "result".
 */
package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.twitternetcolib.bo.TwitterUpdate;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class DestroyTweet extends BasePostTwitterWorker {

    private static final String REMOVE_TWEET_URL = "https://api.twitter.com/1.1/statuses/destroy/%s.json";

    public DestroyTweet(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        // The id is read as a long, so a missing key puts 0 in the path.
        return String.format(REMOVE_TWEET_URL, bundle.getLong("id"));
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONObject object = new JSONObject(json);
            TwitterUpdate status = new TwitterUpdate(object);
            result.putParcelable("status", status);
            // parseJson returns a non-null bundle either way, so the base class always attaches
            // "json" to it.
            result.putBoolean("result", true);
        } catch (JSONException e) {
            // A JSONException from the body or from TwitterUpdate sets "result" to false and
            // leaves "status" out.
            result.putBoolean("result", false);
        }

        return result;
    }

    @Override
    protected List<NameValuePair> getKeyValuePair(Bundle bundle) {
        // No form parameters are sent, because the id travels in the URL.
        return new ArrayList<>();
    }
}
