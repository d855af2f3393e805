/*
 * Calls the import-network endpoint with an access token and returns how many friendships the
 * server created, under "result". Requests are signed with the app name as the key.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.navigation.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendWorker extends GCJsonObjectWorker {

    private static final String URL = "api/1/facebook/_/import_network/%1$s";

    public InviteFriendWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject jsonObject, Bundle extras) {
        Bundle result = new Bundle();

        if (jsonObject == null) {
            // A -1 marks a missing reply. A reply without an integer
            // "number_of_created_friendship" gives a Bundle with no "result" key, because the
            // JSONException is caught.
            result.putInt("result", -1);
        } else {
            try {
                result.putInt("result", jsonObject.getInt("number_of_created_friendship"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return result;
    }

    @Override
    public String getUrl(Bundle extras) {
        // The token read from extras goes into the URL path itself, not into the request
        // parameters.
        final String accessToken = extras.getString("oauth2_access_token");

        return mContext.getString(ColorResources.API_BASE_URL) + String.format(URL, accessToken);

    }

    @Override
    public String getSecretKey(Bundle extras) {
        return AppUtils.getAppName(mContext);
    }


}
