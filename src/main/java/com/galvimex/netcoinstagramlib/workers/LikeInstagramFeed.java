/*
 * Likes a media item by POSTing the access token as a form field to the media's likes path.
 * Success is reported as a boolean under "result" in the caller's params.
 */
package com.galvimex.netcoinstagramlib.workers;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LikeInstagramFeed extends BasePostInstagramWorker {

    public LikeInstagramFeed(final Context context) {
        super(context);
    }

    private static final String ACCESS_TOKEN = "access_token";
    private static final String META = "meta";

    private static final String CODE = "code";

    /**
     * %1$s receives the media id from the bundle's "id".
     */
    final String url = "https://api.instagram.com/v1/media/%1$s/likes";

    @Override
    protected List<NameValuePair> getKeyValuePair(final Bundle bundle) {
        final List<NameValuePair> keyvalues = new ArrayList<NameValuePair>();
        // The default applies when "token" is absent or null, so the field is always sent.
        String token = bundle.getString("token", "");
        keyvalues.add(new BasicNameValuePair(ACCESS_TOKEN, token));
        return keyvalues;
    }


    @Override
    public Bundle parseJson(final String jsondata, final Bundle params) {
        boolean res = false;
        try {
            final JSONObject jsonObject = new JSONObject(jsondata);
            final JSONObject meta = jsonObject.optJSONObject(META);
            // Success needs a "meta" object whose "code" is 200. Any other code, a missing meta or
            // an unparseable body gives false.
            if (meta != null && meta.optInt(CODE) == 200) {
                res = true;
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        params.putBoolean("result", res);
        // Returns the caller's params, which start then extends with "json".
        return params;
    }

    @Override
    public String getUrl(final Bundle params) {
        final String id = params.getString("id");
        return String.format(url, id);
    }
}
