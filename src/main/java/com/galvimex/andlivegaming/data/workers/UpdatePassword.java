/*
 * Changes the password through a signed POST to update_my_password. start replaces the usual
 * parse-based flow: it builds the URL, the form parameters and the signed headers, then sends the
 * request. It reports only whether the HTTP status was 2xx, as the boolean "result". The response
 * body is never read, which is why parseJson returns null.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.network.Response;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.signing.workers.SigningBasePostWorker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UpdatePassword extends SigningBasePostWorker {

	private static final String URL = "api/1/users/_/update_my_password";

	public UpdatePassword(Context context) {
		super(context);
	}

	@Override
	public Bundle start(Bundle args) {
		Bundle bundle = null;
		try {
			final String url = getUrl(args);
			final String urlWithSignature = getBaseUrl(args);
			// Headers are signed against getBaseUrl's value when it is non-empty, and otherwise
			// against the same URL the request is sent to.
			final String baseUrl = TextUtils.isEmpty(urlWithSignature) ? getUrl(args) : urlWithSignature;
			List<NameValuePair> parameterList = getParams(args);

			List<Header> headerList = getHeaders(baseUrl, args, parameterList);

			Response httpResponse = com.foxykeep.datadroid.network.NetworkHelper.execute(mContext, url, getRequestType(), headerList,
					com.foxykeep.datadroid.network.NetworkHelper.createEntity(parameterList), false);

			bundle = new Bundle();

			// For example, status 204 gives true, while 401 or 500 gives false.
			if (httpResponse.responseCode >= 200 && httpResponse.responseCode < 300) {
				bundle.putBoolean("result", true);
			} else {
				bundle.putBoolean("result", false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			bundle = null;
		}
		return bundle;
	}

	@Override
	public List<NameValuePair> getParams(Bundle args) {
		final List<NameValuePair> parameterList = new ArrayList<NameValuePair>();

		parameterList.add(new BasicNameValuePair("password", args.getString("password")));

		return parameterList;
	}

	@Override
	public Bundle parseJson(String json, Bundle args) {
		return null;
	}

	@Override
	public String getUrl(Bundle args) {
		return mContext.getString(ColorResources.base_url) + URL;
	}

	@Override
	public List<Header> getHeaders(String url, Bundle args, List<NameValuePair> parameterList) {
		List<Header> headers = super.getHeaders(url, args, parameterList);
		headers.addAll(ApiHelper.getAuthHeaders(mContext));
		return headers;
	}

	@Override
	public String getSecretKey(Bundle args) {
		return AppUtils.getAppName(mContext);
	}
}
