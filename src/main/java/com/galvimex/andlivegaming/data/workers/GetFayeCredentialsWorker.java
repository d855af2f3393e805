/*
 * Requests the Faye credentials and, when both app id and key are present, saves them to the
 * "PREFS_LG" shared preferences and reports success. The URL is built on the fayeUrl string
 * resource instead of baseUrl.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.StringIds;

import org.json.JSONObject;

public class GetFayeCredentialsWorker extends GCJsonObjectWorker {
    private static final String CREDENTIALS = "credentials";
    private static final String APP_ID = "app_id";
    private static final String KEY = "key";
    private final String URL = "my_credentials";

    public GetFayeCredentialsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bP) {
        Bundle result = null;
        if (json != null) {
            JSONObject object = json.optJSONObject(CREDENTIALS);
            if (object != null) {
                String appid = object.optString(APP_ID);
                String key = object.optString(KEY);
                // There are three outcomes: null when the body or the "credentials" object is
                // missing, an empty Bundle when either value is empty, and "result" true only
                // after both values are saved.
                result = new Bundle();
                if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(key)) {
                    SharedPreferences.Editor editor = mContext.getSharedPreferences(
                            "PREFS_LG", Context.MODE_PRIVATE).edit();
                    editor.putString("faye_cred_id", appid);
                    editor.putString("faye_cred_key", key);
                    // commit writes synchronously, so the stored values are in place before this
                    // method returns.
                    editor.commit();
                    result.putBoolean("result", true);
                }
            }
        }

        return result;
    }

    @Override
    public String getUrl(Bundle bP) {
        return mContext.getString(StringIds.fayeUrl) + URL;
    }

}
