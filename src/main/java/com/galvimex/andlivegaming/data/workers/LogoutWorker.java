/*
 * Calls the logout endpoint and hands back the reply JSON as text under "result"; a null reply
 * gives a null Bundle.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;

import org.json.JSONObject;

public class LogoutWorker extends GCJsonObjectWorker {
	private static final String URL = "api/1/users/_/logout";

	public LogoutWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject jsonObject, Bundle extras) {
		Bundle result = null;
		
		if (jsonObject !=  null) {
			result = new Bundle();
			// The reply is passed on unparsed, in its string form, so callers must read it
			// themselves.
			result.putString("result", jsonObject.toString());
		}

		return result;
	}

	@Override
	public String getUrl(Bundle extras) {
		return mContext.getString(ColorResources.API_BASE_URL) + URL;
	}

}
