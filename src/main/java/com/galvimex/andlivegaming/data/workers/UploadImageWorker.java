/*
 * Uploads an avatar. start sends the file at args "file_path" as a multipart POST, under the part
 * name "image", to upload_my_avatar with signing and auth headers. It parses the string returned
 * by d.a into a User stored under "result" and adds the raw body under "json". The method returns
 * null when the connection fails or the reply holds no user object.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.c.d;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.signing.workers.SigningBasePostWorker;

import java.io.File;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadImageWorker extends SigningBasePostWorker {

	private static final String USER = "user";
	public static final String URL = "api/1/users/_/upload_my_avatar";

	public UploadImageWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String json, Bundle args) {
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
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String getUrl(Bundle args) {
		return mContext.getString(ColorResources.base_url) + URL;
	}

	@Override
	public List<NameValuePair> getParams(Bundle args) {
		// No form fields exist. The multipart entity carries only the image, and headers are built
		// with a null parameter list.
		return null;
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

	@Override
	public Bundle start(Bundle args) {
		try {
			// Headers are signed against the same URL the upload is posted to.
			final String baseUrl = getUrl(args);
			final List<NameValuePair> parameterList = getParams(args);
			final List<Header> headerList = getHeaders(baseUrl, args, parameterList);
			// Multipart POST of the avatar file
			final String json = d.a(com.foxykeep.datadroid.network.NetworkHelper.execute(mContext, baseUrl, com.foxykeep.datadroid.network.RequestType.POST, headerList,
					com.foxykeep.datadroid.network.NetworkHelper.createMultipartEntity("image", new File(args.getString("file_path")), parameterList), false),
					mContext);

			// The raw reply is added only when parsing produced a user Bundle.
			Bundle bundle = parseJson(json, args);
			if (bundle != null) {
				bundle.putString("json", json);
				return bundle;
			}
		} catch (com.foxykeep.datadroid.network.ConnectionException e) {
		}
		return null;
	}
}
