/*
 * Base for workers that send a signed POST to the Twitter API and turn the JSON reply into a
 * Bundle. start runs the request only when NetUtils reports a stored access token. It takes the
 * URL from getUrl and builds an OAuth consumer from the app's key and secret string resources plus
 * the saved token pair. It then posts the pairs from getKeyValuePair and hands the response body
 * to parseJson. Without a token, the call goes to the superclass start instead.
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

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;

public abstract class BasePostTwitterWorker extends BaseWorker {

    /**
     * Static, so one consumer slot is shared by all instances of every subclass and is overwritten
     * on each start call.
     */
    private static OAuthConsumer consumer;

    public BasePostTwitterWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle start(Bundle bundle) {
        Bundle result = null;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (NetUtils.hasAccessToken(preferences)) {
            String url = getUrl(bundle);

            consumer = new CommonsHttpOAuthConsumer(mContext.getString(StringIds.consumerKey),
                    mContext.getString(StringIds.consumerSecret));

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
            String token = settings.getString("oauth_token", "");
            String secret = settings.getString("oauth_token_secret", "");
            consumer.setTokenWithSecret(token, secret);

            HttpResponse response = NetUtils.executePost(consumer, url, getKeyValuePair(bundle));

            String json = NetUtils.readResponseBody(response, mContext);
            // The raw body is added under "json" only when parseJson returns a bundle; a null
            // result is passed back as is.
            result = parseJson(json, bundle);
            if (result != null) {
                result.putString("json", json);
            }
        } else {
            result = super.start(bundle);
        }
        return result;
    }

    /**
     * Form parameters for the POST body; each subclass decides what to send.
     */
    protected abstract List<NameValuePair> getKeyValuePair(Bundle bundle);
}
