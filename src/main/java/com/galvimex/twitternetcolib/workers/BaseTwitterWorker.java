/*
 * Base for workers that send a GET to the Twitter API and turn the JSON reply into a Bundle. start
 * builds an OAuth consumer from the app's key and secret resources and adds the user token pair
 * only when one is stored. It then fetches the URL from getUrl and passes the body to parseJson,
 * whose bundle is returned with the raw body under "json".
 */
package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.twitternetcolib.NetUtils;
import com.galvimex.twitternetcolib.StringIds;
import com.galvimex.twitternetcolib.utils.Preferences;

import org.apache.http.HttpResponse;

public abstract class BaseTwitterWorker extends BaseWorker {
    private static OAuthConsumer consumer;

    public BaseTwitterWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle start(Bundle bundle) {
        String url = getUrl(bundle);

        consumer = new CommonsHttpOAuthConsumer(mContext.getString(StringIds.consumerKey),
                mContext.getString(StringIds.consumerSecret));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Without a stored token, the request goes out signed with the consumer key and secret
        // alone.
        if (NetUtils.hasAccessToken(preferences)) {
            String token = Preferences.getToken(mContext);
            String secret = Preferences.getTokenSecret(mContext);
            consumer.setTokenWithSecret(token, secret);
        }

        // A thrown exception and a null from parseJson both end in a null return, so callers only
        // ever get a bundle from a parsed reply.
        try {
            HttpResponse response = NetUtils.executeGet(consumer, url);

            String json = NetUtils.readResponseBody(response, mContext);
            Bundle result = parseJson(json, bundle);
            if (result != null) {
                result.putString("json", json);
                return result;
            }
        } catch (Exception e) {
            // any failure yields a null result
        }
        return null;
    }

}
