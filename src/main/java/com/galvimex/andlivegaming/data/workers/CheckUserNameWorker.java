/*
 * Asks the API whether a nickname is still free, sending the URL-encoded nickname in the path plus
 * device parameters, and maps the response field to a true or false result.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.signing.workers.SigningBaseWorker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class CheckUserNameWorker extends SigningBaseWorker {

    private final String URL = "api/1/users/_/nickname_not_already_used/%s";

    private static final String LOGIN_NOT_ALREADY_USED = "nickname_not_already_used";

    public CheckUserNameWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String result, Bundle params) {
        Bundle b;
        try {
			Log.v("NSAPI", result);
			JSONObject json = new JSONObject(result);
			// A value of 1 means free and any other number means taken; a missing field or bad
			// JSON makes the catch return null instead of false.
			int used = json.getInt(LOGIN_NOT_ALREADY_USED);

			b = new Bundle();
			b.putBoolean("result",used==1);
		} catch (Exception e) {
			b = null;
		}
		return b;
    }



	@Override
	public String getUrl(Bundle params) {
        String url = null;
        String nickname = params.getString("nickname");
        // Encoding keeps spaces and reserved characters from breaking the path: a nickname such as
        // "a b&c" becomes "a+b%26c".
        try {
			url = mContext.getString(ColorResources.apiBaseUrl) + String.format(URL,
					URLEncoder.encode(nickname, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}
	
	@Override
	public List<NameValuePair> getParams(Bundle params) {
        List<NameValuePair> result = new ArrayList<NameValuePair>();
        // The device parameters are the only request parameters sent.
        AppUtils.addDeviceParams(mContext, result);
        return result;
    }

	@Override
	public String getSecretKey(Bundle params) {
		return AppUtils.getAppName(mContext);
	}
}
