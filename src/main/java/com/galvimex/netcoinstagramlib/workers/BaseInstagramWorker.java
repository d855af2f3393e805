/*
 * Runs a signed GET on behalf of each subclass. start takes the address from getUrl and signs the
 * request with an OAuth consumer built from the consumerKey and consumerSecret string resources.
 * It reads the response body and hands it to the subclass's parseJson, and adds the raw body under
 * "json" to any non-null result.
 */
package com.galvimex.netcoinstagramlib.workers;

import android.content.Context;
import android.os.Bundle;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.netcoinstagramlib.HttpUtils;
import com.galvimex.netcoinstagramlib.StringIds;
import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;

public abstract class BaseInstagramWorker extends BaseWorker {

    /**
     * Static, so every instance shares one consumer; each start call replaces it before use.
     */
    private static OAuthConsumer consumer;

    public BaseInstagramWorker(final Context context) {
        super(context);
    }

    public static final String LOG_TAG = "WORKER INSTAGRAM";

    @Override
    public Bundle start(final Bundle params) {
        final String s = getUrl(params);

        Bundle b = null;
        consumer = new CommonsHttpOAuthConsumer(mContext.getString(StringIds.consumerKey), mContext.getString(StringIds.consumerSecret));
        // With a saved token the request is signed with that token and an empty secret; without
        // one it is signed with the consumer key and secret alone.
        if (HttpUtils.hasSavedToken(mContext)) {
            consumer.setTokenWithSecret(InstagramPreferences.getToken(mContext), "");
        }
        // Any exception from the request, the read or parseJson leaves b null, so start then
        // returns null.
        try {
            final String jsonResult = HttpUtils.readResponseBody(HttpUtils.executeGet(consumer, s), mContext);
            b = parseJson(jsonResult, params);
            if (b != null) {
                b.putString("json", jsonResult);
            }
        } catch (final Exception e) {
        }

        return b;
    }

}
