/*
 * Sends a nickname change to update_my_profile as a signed POST. The app's auth headers are added
 * to the signing headers. The response's user object is returned as a User under "result".
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.signing.workers.SigningBasePostWorker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLogin extends SigningBasePostWorker {

	private static final String USER = "user";
	private static final String URL = "api/1/users/_/update_my_profile"; 

	public UpdateLogin(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String json, Bundle args) {

		// A null or empty body returns null without parsing. A body that fails to parse, or has no
		// user object, also ends in null.
		if (json != null && json.length() > 0) {
			try {
				JSONObject result = new JSONObject(json);
				JSONObject userObject = result.optJSONObject(USER);

				Bundle bundle = new Bundle();

				if (userObject != null) {
					// Got user object
					User user = new User(userObject);
					bundle.putParcelable("result", user);
					return bundle;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public List<NameValuePair> getParams(Bundle args) {
		final List<NameValuePair> parameterList = new ArrayList<NameValuePair>();
		
		// If args has no "nickname", getString yields null and that null is sent as the value.
		parameterList.add(new BasicNameValuePair("nickname", args.getString("nickname")));
		
		AppUtils.logParams(parameterList);
		
		return parameterList;
	}

	@Override
	public String getUrl(Bundle args) {
		return mContext.getString(ColorResources.base_url) + URL;
	}
	
	@Override
	public String getSecretKey(Bundle args) {
		return AppUtils.getAppName(mContext);
	}
	
	@Override
	public List<Header> getHeaders(String url, Bundle args, List<NameValuePair> parameterList) {
		// The base signing headers come first. ApiHelper's auth headers are appended to the same
		// list.
		List<Header> headers = super.getHeaders(url, args, parameterList);
		headers.addAll(ApiHelper.getAuthHeaders(mContext));
		return headers;
	}
}
