/*
 * Follows a user by POSTing to the friendship-create endpoint. The user is identified either by
 * screen name or by numeric id, and the user object the API sends back is returned under "result".
 */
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

public class FollowUserWorker extends BasePostTwitterWorker {

    private static final String FOLLOW_URL = "https://api.twitter.com/1.1/friendships/create.json";

    public FollowUserWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        return FOLLOW_URL;
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONObject object = new JSONObject(json);
            TwitterUser user = new TwitterUser(object);
            // On a parse failure the bundle comes back empty with no flag, so callers test for the
            // "result" key.
            result.putParcelable("result", user);
        } catch (JSONException e) {
            // nop
        }
        return result;
    }

    @Override
    protected List<NameValuePair> getKeyValuePair(Bundle bundle) {
        List<NameValuePair> pairs = new ArrayList<>();
        // screenName wins whenever the key exists. Example: a bundle holding only id 42 sends
        // user_id=42, while one holding both sends only screen_name.
        if(bundle.containsKey("screenName")) {
            pairs.add(new BasicNameValuePair("screen_name", bundle.getString("screenName")));
        } else {
            pairs.add(new BasicNameValuePair("user_id", String.valueOf(bundle.getLong("id"))));
        }
        // follow=true is sent with either identifier.
        pairs.add(new BasicNameValuePair("follow", "true"));
        return pairs;
    }

}
