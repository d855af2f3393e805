package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.twitternetcolib.bo.TwitterUser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stops following a user chosen by screen name or by numeric id.
 */
public class UnFollowUserWorker extends BasePostTwitterWorker {

    private static final String UNFOLLOW_URL = "https://api.twitter.com/1.1/friendships/destroy.json";

    public UnFollowUserWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        return UNFOLLOW_URL;
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONObject object = new JSONObject(json);
            TwitterUser user = new TwitterUser(object);
            result.putParcelable("result", user);
        } catch (JSONException e) {
        }
        return result;
    }

    @Override
    protected List<NameValuePair> getKeyValuePair(Bundle bundle) {
        List<NameValuePair> pairs = new ArrayList<>();
        if(bundle.containsKey("screenName")) {
            pairs.add(new BasicNameValuePair("screen_name", bundle.getString("screenName")));
        } else {
            pairs.add(new BasicNameValuePair("user_id", String.valueOf(bundle.getLong("id"))));
        }
        return pairs;
    }

}
