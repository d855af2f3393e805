/*
 * Retweets one tweet by POSTing to the retweet endpoint with the tweet id in the path, and returns
 * the new tweet under "status" with a boolean "result".
 */
package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.twitternetcolib.bo.TwitterUpdate;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RetweetWorker extends BasePostTwitterWorker {

    private static final String RETWEET_URL = "https://api.twitter.com/1.1/statuses/retweet/%s.json?include_entities=true";

    public RetweetWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        // The id is read as a long, so a missing key puts 0 in the path.
        return String.format(RETWEET_URL, bundle.getLong("id"));
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONObject object = new JSONObject(json);
            TwitterUpdate status = new TwitterUpdate(object);
            result.putParcelable("status", status);
            result.putBoolean("result", true);
        } catch (JSONException e) {
            // Any JSONException while parsing sets "result" to false and leaves out "status".
            result.putBoolean("result", false);
        }

        return result;
    }

    @Override
    protected List<NameValuePair> getKeyValuePair(Bundle bundle) {
        // Returns null rather than a list, since the tweet id is carried in the URL.
        return null;
    }
}
