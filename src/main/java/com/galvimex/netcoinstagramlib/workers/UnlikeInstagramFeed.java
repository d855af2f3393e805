/*
 * Removes a like from a media item with an HTTP DELETE whose URL carries both the media id and the
 * access token. It extends BaseWorker directly and sends through a client from HttpClientFactory,
 * with no OAuth consumer. Success is reported as a boolean under "result", and the raw body is
 * added under "json".
 */
package com.galvimex.netcoinstagramlib.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.netcoinstagramlib.HttpClientFactory;
import com.galvimex.netcoinstagramlib.HttpUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.json.JSONException;
import org.json.JSONObject;

public class UnlikeInstagramFeed extends BaseWorker {

    public UnlikeInstagramFeed(final Context context) {
        super(context);
    }

    @Override
    public Bundle start(final Bundle params) {
        Bundle b = null;
        // Without a saved token the call goes to BaseWorker.start instead.
        if (HttpUtils.hasSavedToken(mContext)) {
            final String s = getUrl(params);
            final HttpClient client = HttpClientFactory.getClient();
            final HttpDelete delete = new HttpDelete(s);
            try {
                // Any exception from execute, the read or parseJson leaves b null, so start
                // returns null.
                final HttpResponse response = client.execute(delete);
                final String jsonResult = HttpUtils.readResponseBody(response, mContext);
                b = parseJson(jsonResult, params);
                if (b != null) {
                    b.putString("json", jsonResult);
                }
            } catch (final Exception e) {
            }
        } else {
            b = super.start(params);
        }
        return b;
    }

    /**
     * Placeholders are 1 media id and 2 access token; for example id "5" and token "t" give
     * .../media/5/likes?access_token=t.
     */
    final String url = "https://api.instagram.com/v1/media/%1$s/likes?access_token=%2$s";

    private static final String META = "meta";

    private static final String CODE = "code";

    @Override
    public Bundle parseJson(final String jsondata, final Bundle params) {
        boolean res = false;
        try {
            final JSONObject jsonObject = new JSONObject(jsondata);
            final JSONObject data = jsonObject.optJSONObject(META);
            // Success needs a "meta" object whose "code" is 200. Any other code, a missing meta or
            // an unparseable body gives false.
            if (data != null && data.optInt(CODE) == 200) {
                res = true;
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        params.putBoolean("result", res);
        // Returns the caller's params, so start's "json" entry is added to the same bundle.
        return params;
    }

    @Override
    public String getUrl(final Bundle params) {
        final String id = params.getString("id");
        final String token = params.getString("token");
        return String.format(url, id, token);
    }
}
