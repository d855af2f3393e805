/*
 * DELETE request that removes the private league whose id is passed under id, adding auth headers
 * to the signing ones; success is read from the response body alone.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.signing.workers.SigningBaseDeleteWorker;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

public class DeletePrivateLeague extends  SigningBaseDeleteWorker {

	private static final String URL = "mobile/1/private_leagues/%1$s";

	public DeletePrivateLeague(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String result, Bundle params) {
        // A null or empty body is reported as result true; any text in the body gives false.
        Bundle b = new Bundle();
        if (TextUtils.isEmpty(result)) {
            b.putBoolean("result", true);
        } else {
            b.putBoolean("result", false);
        }
		return b;
    }


	@Override
	public String getSecretKey(Bundle params) {
		return AppUtils.getAppName(mContext);
	}

	
	@Override
	public List<Header> getHeaders(String url, Bundle params, List<NameValuePair> singingParams) {
		List<Header> headers = super.getHeaders(url, params, singingParams);
        headers.addAll(ApiHelper.getAuthHeaders(mContext));
        AppUtils.logHeaders(headers);
		return headers;
    }

	@Override
	public String getUrl(Bundle params) {
        String id = params.getString("id");
		// Unlike the add-gamers worker, no league parcelable is consulted here; a missing id
		// formats as the text null in the path.
		return mContext.getString(ColorResources.mobileBaseUrl) + String.format(URL, id);
	}
}
