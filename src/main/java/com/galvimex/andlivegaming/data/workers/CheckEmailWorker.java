/*
 * Asks the API whether an email address is still free, putting the address in the URL path and
 * returning a bundle whose result is true only when the response field equals 1.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.signing.workers.SigningBaseWorker;

import org.json.JSONObject;

public class CheckEmailWorker extends SigningBaseWorker {

	private final String URL = "api/1/users/_/email_not_already_used/%s";

    private static final String USER = "user";
    private static final String EMAIL_NOT_ALREADY_USED = "email_not_already_used";

    public CheckEmailWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String result, Bundle params) {
        Bundle b;
        try {
			Log.v("NSAPI", result);
			JSONObject jsonObject = new JSONObject(result);
			// getInt throws if the field is missing or not numeric; the catch then returns null,
			// so callers must tell null apart from false.
			int value = jsonObject.getInt(EMAIL_NOT_ALREADY_USED);
			b = new Bundle();
			boolean ret = value == 1;
			b.putBoolean("result", ret);
		} catch (Exception e) {
			b = null;
		}
		return b;
	}

	@Override
	public String getUrl(Bundle params) {
		String email = params.getString("email");
		return mContext.getString(ColorResources.apiBaseUrl) + String.format(URL, email);
    }
	
	@Override
	public String getSecretKey(Bundle params) {
		return AppUtils.getAppName(mContext);
	}

}
