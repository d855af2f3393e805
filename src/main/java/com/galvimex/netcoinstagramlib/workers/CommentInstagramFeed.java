/*
 * Posts a comment on a media item. getUrl puts the bundle's "id" into the media comments path, and
 * getKeyValuePair sends the "token" and "comment" values as form fields. parseJson reports success
 * as a boolean under "result" in the caller's params.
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

public class CommentInstagramFeed extends BasePostInstagramWorker {
    public CommentInstagramFeed(final Context context) {
        super(context);
    }

    private static final String ACCESS_TOKEN = "access_token";
    private static final String TEXT = "text";
    private static final String META = "meta";

    private static final String CODE = "code";

    /**
     * %1$s receives the media id; String.format writes a null id as the text "null".
     */
    final String url = "https://api.instagram.com/v1/media/%1$s/comments";

    @Override
    protected List<NameValuePair> getKeyValuePair(final Bundle bundle) {
        final List<NameValuePair> keyvalues = new ArrayList<NameValuePair>();
        String token = bundle.getString("token");
        // Null values are replaced with empty strings, so both form fields are always sent.
        if (token == null) {
            token = "";
        }
        keyvalues.add(new BasicNameValuePair(ACCESS_TOKEN, token));
        String comment = bundle.getString("comment");
        if (comment == null) {
            comment = "";
        }
        keyvalues.add(new BasicNameValuePair(TEXT, comment));
        return keyvalues;
    }

    @Override
    public Bundle parseJson(final String jsondata, final Bundle params) {
        boolean res = false;
        try {
            final JSONObject jsonObject = new JSONObject(jsondata);
            final JSONObject meta = jsonObject.optJSONObject(META);
            // Success needs a "meta" object whose "code" is 200. A missing meta, any other code or
            // an unparseable body leaves result false.
            if (meta != null && meta.optInt(CODE) == 200) {
                res = true;
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        params.putBoolean("result", res);
        // Returns the caller's own params bundle, so "result", and later "json", are written into
        // it.
        return params;
    }

    @Override
    public String getUrl(final Bundle params) {
        final String id = params.getString("id");
        return String.format(url, id);
    }
}
