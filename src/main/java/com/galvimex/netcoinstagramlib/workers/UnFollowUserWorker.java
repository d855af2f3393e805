/*
 * Unfollows a user by POSTing to a fixed friendships/destroy endpoint, naming the user by screen
 * name or by numeric id. The reply is parsed into an InstagramUser and returned under "result".
 */
package com.galvimex.netcoinstagramlib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.netcoinstagramlib.bo.InstagramUser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UnFollowUserWorker extends BasePostInstagramWorker {

    public UnFollowUserWorker(final Context context) {
        super(context);
    }

    /**
     * Fixed address; getUrl ignores the bundle.
     */
    private static final String UNFOLLOW_URL = "https://api.twitter.com/1.1/friendships/destroy.json";

    @Override
    public String getUrl(final Bundle params) {
        return UNFOLLOW_URL;
    }

    @Override
    public Bundle parseJson(final String jsondata, final Bundle params) {
        final Bundle b = new Bundle();
        try {
            // The body must be a single JSON object; a JSONException returns an empty bundle with
            // no "result".
            final JSONObject array = new JSONObject(jsondata);
            final InstagramUser user = new InstagramUser(array);
            b.putParcelable("result", user);
        } catch (final JSONException e) {
            // server error
        }
        return b;
    }

    @Override
    protected List<NameValuePair> getKeyValuePair(final Bundle bundle) {
        final List<NameValuePair> keyvalues = new ArrayList<NameValuePair>();
        // A "screenName" key takes priority even when its value is null. Otherwise "id" is read as
        // a long, 0 when absent, so id 42 is sent as user_id=42. No other field is sent.
        if (bundle.containsKey("screenName")) {
            keyvalues.add(new BasicNameValuePair("screen_name", bundle.getString("screenName")));
        } else {
            keyvalues.add(new BasicNameValuePair("user_id", String.valueOf(bundle.getLong("id"))));
        }
        return keyvalues;
    }
}
