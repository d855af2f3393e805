/*
 * Asks the platform whether play is allowed and returns "result" true only when "can_play" equals
 * "ok". The request carries headers built by SignatureUtils from the URL, parameters, client id
 * and secret key.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.StringIds;
import com.galvimex.signing.SignatureUtils;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class GetPlatformStatusWorker extends GCJsonObjectWorker {
    private static final String CAN_PLAY = "can_play";
    private static final String OK = "ok";
    private static final String URL = "mobile/1/can_play";

    public GetPlatformStatusWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bP) {
        Bundle result = null;
        if (json != null) {
            result = new Bundle();
            // optString gives an empty string for a missing key, so an absent "can_play" reports
            // false; only a null body yields null.
            if (json.optString(CAN_PLAY).equals(OK))
                result.putBoolean("result", true);
            else
                result.putBoolean("result", false);
        }
        return result;
    }

    @Override
    public String getUrl(Bundle bP) {
        return mContext.getString(StringIds.baseUrl) + URL;
    }

    @Override
    public List<Header> getHeaders(String url, Bundle bP, List<NameValuePair> params) {
        // getClientId and getSecretKey come from the parent class, and the secret key lookup
        // receives the request Bundle.
        return SignatureUtils.buildHeaders(url, params, getClientId(), getSecretKey(bP));
    }
}
