/*
 * Runs a signed POST for subclasses that send form fields. When a saved token exists, start signs
 * with the consumer key and secret, the saved token and the "oauth_token_secret" preference. It
 * then posts the pairs from getKeyValuePair to the address from getUrl and passes the body to
 * parseJson. Without a saved token the call goes to BaseWorker.start.
 */
package com.galvimex.netcoinstagramlib.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.netcoinstagramlib.HttpUtils;
import com.galvimex.netcoinstagramlib.StringIds;
import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;

import java.util.List;

import org.apache.http.NameValuePair;

public abstract class BasePostInstagramWorker extends BaseWorker {

    /**
     * Static and shared by all instances; each signed call reassigns it.
     */
    private static OAuthConsumer consumer;

    public BasePostInstagramWorker(final Context context) {
        super(context);
    }

    @Override
    public Bundle start(final Bundle params) {
        Bundle bundle = null;
        if (HttpUtils.hasSavedToken(mContext)) {
            // build correct url
            final String s = getUrl(params);
            // build correct consumer
            consumer = new CommonsHttpOAuthConsumer(
                    mContext.getString(StringIds.consumerKey), mContext.getString(StringIds.consumerSecret));
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            // A missing "oauth_token_secret" preference signs with an empty secret.
            consumer.setTokenWithSecret(
                    InstagramPreferences.getToken(mContext),
                    sharedPreferences.getString("oauth_token_secret", ""));
            // No try block wraps this, so any exception thrown by the request or the read reaches
            // the caller of start.
            final String jsonResult = HttpUtils.readResponseBody(HttpUtils.executePost(consumer, s, getKeyValuePair(params)), mContext);
            bundle = parseJson(jsonResult, params);
            if (bundle != null) {
                bundle.putString("json", jsonResult);
            }
        } else {
            bundle = super.start(params);
        }
        return bundle;
    }

    /**
     * Supplies the form fields sent in the POST body; called only when a saved token is found.
     */
    protected abstract List<NameValuePair> getKeyValuePair(Bundle bundle);
}
