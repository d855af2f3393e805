/*
 * POST request that creates a private league from a name and hands back the new league id; the
 * name is the only form field, sent as a UTF-8 entity with auth headers added to the signing ones.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.network.Response;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.signing.workers.SigningBasePostWorker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AddPrivateLeagueWorker extends SigningBasePostWorker {

	private final static String URL = "mobile/1/private_leagues";
	
	public AddPrivateLeagueWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String result, Bundle params) {
        // b stays null unless the response carries a non-empty id; getString throws on a missing
        // id and the catch also leaves null, so callers get null for both a missing id and
        // unparseable JSON.
        Bundle b = null;
        try {
			JSONObject json = new JSONObject(result);
            String id = json.getString("id");
			if (id != null && id.length() > 0) {
                b = new Bundle();
				b.putString("id", id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return b;
    }

	
	@Override
	public List<NameValuePair> getParams(Bundle params) {
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("private_league[name]", params.getString("name")));

        AppUtils.logParams(paramsList);
		return paramsList;
	}

	@Override
	public String getUrl(Bundle params) {
		return mContext.getString(ColorResources.mobileBaseUrl) + URL;
	}

	@Override
	public String getSecretKey(Bundle params) {
		return AppUtils.getAppName(mContext);
	}

	@Override
	protected Response request(String url, com.foxykeep.datadroid.network.RequestType taskThreadRequestCallback, List<Header> headers, List<NameValuePair> singingParams, HttpEntity httpEntity, boolean deleteCookieBeforeRequest) {
		// When no entity is passed in, the signing parameters are turned into a UTF-8 form entity
		// here so the POST still has a body; an entity supplied by the caller is sent unchanged.
		if (httpEntity == null) {
			httpEntity = com.foxykeep.datadroid.network.NetworkHelper.createUtf8Entity(singingParams);
		}
		return super.request(url, taskThreadRequestCallback, headers, singingParams, httpEntity, deleteCookieBeforeRequest);
    }

	@Override
	public List<Header> getHeaders(String url, Bundle params, List<NameValuePair> singingParams) {
		// Appends the auth headers to the signing headers and logs the full set.
		List<Header> headers = super.getHeaders(url, params, singingParams);
        headers.addAll(ApiHelper.getAuthHeaders(mContext));
        AppUtils.logHeaders(headers);
        return headers;
    }
}
