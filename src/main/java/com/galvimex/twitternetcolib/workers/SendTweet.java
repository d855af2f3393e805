/*
 * Posts a new tweet, optionally as a reply, and returns the created tweet under "status" with a
 * boolean "result". The text comes from "text" and the reply target from "id".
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

public class SendTweet extends BasePostTwitterWorker {

    private static final String SEND_TWEET_URL = "https://api.twitter.com/1.1/statuses/update.json?include_entities=true";

    private static final String ERRORS = "errors";

    public SendTweet(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        return String.format(SEND_TWEET_URL, bundle.getLong("id"));
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONObject object = new JSONObject(json);
            // A top-level "errors" key in the response counts as failure.
            if (object.has(ERRORS)) {
                // An error reply never reaches TwitterUpdate. It still returns a bundle, so the
                // base class adds "json" and callers can inspect the raw error.
                result.putBoolean("result", false);
            } else {
                TwitterUpdate status = new TwitterUpdate(object);
                result.putParcelable("status", status);
                result.putBoolean("result", true);
            }
        } catch (JSONException e) {
            result.putBoolean("result", false);
        }

        return result;
    }

    @Override
    protected List<NameValuePair> getKeyValuePair(Bundle bundle) {
        List<NameValuePair> pairs = new ArrayList<>();
        // A missing "text" gives a null value for the status field.
        pairs.add(new BasicNameValuePair("status", bundle.getString("text")));
        // -1 means the tweet is not a reply
        long replyId = bundle.getLong("id", -1L);
        // Example: an id of 123 adds in_reply_to_status_id=123, while an absent id reads as -1 and
        // adds nothing, as does an explicit -1.
        if (replyId != -1L) {
            pairs.add(new BasicNameValuePair("in_reply_to_status_id", String.valueOf(replyId)));
        }
        return pairs;
    }
}
