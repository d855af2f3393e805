package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.twitternetcolib.bo.TwitterUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the user that the stored access token belongs to; "result" is missing when the token is
 * refused.
 */
public class VerifyCredentials extends BaseTwitterWorker {

    private static final String VERIFY_URL = "https://api.twitter.com/1.1/account/verify_credentials.json";

    public VerifyCredentials(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        return VERIFY_URL;
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        Bundle result = new Bundle();
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has("errors")) {
                result.putParcelable("result", new TwitterUser(object));
            }
        } catch (JSONException e) {
            // not a user: no result
        }
        return result;
    }
}
