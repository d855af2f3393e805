/*
 * Shared base for the app's JSON-object workers: it answers the signing base class's hooks with
 * the app name as secret key, no body parameters and the auth headers, so subclasses mostly supply
 * getUrl and parseJson.
 */
package com.galvimex.andlivegaming.data.abstracts;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.signing.workers.SigningBaseJsonObjectWorker;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

public abstract class  GCJsonObjectWorker extends SigningBaseJsonObjectWorker {

    public GCJsonObjectWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle start(Bundle params) {
        // Subclasses that override start put their values into params before calling here, so the
        // logged URL already includes them.
        Log.v("NSAPI", getUrl(params));
        return super.start(params);
    }

    @Override
    public List<NameValuePair> getParams(Bundle params) {
        return null;
    }

    @Override
    public String getSecretKey(Bundle params) {
        return AppUtils.getAppName(mContext);
    }

    @Override
    public List<Header> getHeaders(String url, Bundle params, List<NameValuePair> singingParams) {
        // Keeps the signing headers built by the base class and appends the auth headers after
        // them.
        List<Header> headers = super.getHeaders(url, params, singingParams);
        headers.addAll(ApiHelper.getAuthHeaders(mContext));
        return headers;
    }
}
