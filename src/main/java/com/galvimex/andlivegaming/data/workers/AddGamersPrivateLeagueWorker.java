/*
 * PUT request that adds gamers to a private league and sets its name: the URL targets the league
 * by parcelable or raw id, the body lists gamer ids as indexed form fields, and an empty response
 * body counts as success.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.League;
import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.signing.workers.SigningBasePutWorker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AddGamersPrivateLeagueWorker extends SigningBasePutWorker {

	private final static String URL = "mobile/1/private_leagues/%1$s";
	
	public AddGamersPrivateLeagueWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String result, Bundle params) {
        // Success is judged by the body alone: a null or empty response gives result true, any
        // returned text gives false.
        Bundle b = new Bundle();
        if (TextUtils.isEmpty(result)) {
            b.putBoolean("result", true);
        } else {
            b.putBoolean("result", false);
        }
		return b;
    }

	@Override
	public String getUrl(Bundle params) {
		League league = params.getParcelable("league");

		// A league parcelable takes priority and the id string is read only when it is absent; if
		// both are missing, String.format writes the text null into the path.
		if (league != null) {
			return mContext.getString(ColorResources.mobileBaseUrl) + String.format(URL, league.id);
		} else {
            String id = params.getString("id");
			return mContext.getString(ColorResources.mobileBaseUrl) + String.format(URL, id);
		}
	}

	@Override
	public String getSecretKey(Bundle params) {
		return AppUtils.getAppName(mContext);
	}

	@Override
	public List<NameValuePair> getParams(Bundle params) {
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();

        ArrayList<String> gamerIds = params.getStringArrayList("gc_gamer_ids");
		// Each id gets its own index, so two ids produce private_league[gamers][0] and
		// private_league[gamers][1]; a null or empty list adds no gamer fields.
		if (gamerIds != null && gamerIds.size() > 0) {
            for(int i=0; i<gamerIds.size(); i++)
			    paramsList.add(new BasicNameValuePair("private_league[gamers][" + i + "]", gamerIds.get(i)));
		}
		// The name field is sent after the gamer entries even when the bundle holds no name.
		paramsList.add(new BasicNameValuePair("private_league[name]", params.getString("name")));

        AppUtils.logParams(paramsList);
		return paramsList;
	}

	@Override
	public List<Header> getHeaders(String url, Bundle params, List<NameValuePair> singingParams) {
		List<Header> headers = super.getHeaders(url, params, singingParams);
        headers.addAll(ApiHelper.getAuthHeaders(mContext));
        AppUtils.logHeaders(headers);
		return headers;
    }
}
