/*
 * Fetches one tweet by id and returns it as a TwitterUpdate under "result".
 */
package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.twitternetcolib.bo.TwitterUpdate;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStatusShow extends BaseTwitterWorker {

    private static final String GET_STATUS_SHOW = "https://api.twitter.com/1.1/statuses/show.json?id=%s&include_my_retweet=true&include_entities=true";

    public GetStatusShow(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        // A missing id is sent as -1.
        return String.format(GET_STATUS_SHOW, bundle.getLong("id", -1));
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONObject object = new JSONObject(json);
            TwitterUpdate status = new TwitterUpdate(object);
            // On a JSONException the returned bundle is empty, and the base class still passes it
            // on with the raw "json".
            result.putParcelable("result", status);
        } catch (JSONException e) {
            //nop
        }
        return result;
    }
}
