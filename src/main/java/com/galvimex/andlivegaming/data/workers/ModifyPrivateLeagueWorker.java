/*
 * Sends a signed PUT that renames a private league and sets its gamer, adding the stored auth
 * headers. The League passed under "league" supplies both the id in the URL and the gamer id in
 * the parameters. The reply counts as success only when its body is empty.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.network.NetworkHelper;
import com.foxykeep.datadroid.network.RequestType;
import com.foxykeep.datadroid.network.Response;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.League;
import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.signing.workers.SigningBasePutWorker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ModifyPrivateLeagueWorker extends SigningBasePutWorker {

	private static final String URL = "mobile/1/private_leagues/%1$s";

	public ModifyPrivateLeagueWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String response, Bundle extras) {
		// An empty or null body gives true; any body text at all gives false.
		Bundle result  = new Bundle();
		
		if(TextUtils.isEmpty(response)) {
			result.putBoolean("result", true);
		} else {
			result.putBoolean("result", false);
		}
		
		return result;
	}

	@Override
	public String getUrl(Bundle extras) {
		// The league must be present in extras; its id fills the single placeholder.
		League league = extras.getParcelable("league");
		return mContext.getString(ColorResources.BASE_URL) +  String.format(URL, league.id);
	}

	@Override
	public String getSecretKey(Bundle extras) {
		return AppUtils.getAppName(mContext);
	}

	@Override
	public List<NameValuePair> getParams(Bundle extras) {
		final List<NameValuePair> params = new ArrayList<NameValuePair>();

		League league = extras.getParcelable("league");
		
		// Only one gamer is sent, at index 0, taken from the league's gamer.
		params.add(new BasicNameValuePair("private_league[gamers][0]", league.gamer.id));
		params.add(new BasicNameValuePair("private_league[name]", extras.getString("name")));
		
		AppUtils.logParams(params);
		
		return params;
	}


	@Override
	public List<Header> getHeaders(String url, Bundle extras, List<NameValuePair> params) {
		final List<Header> headers = super.getHeaders(url, extras, params);
		// Auth headers from ApiHelper are added after the headers the superclass builds for
		// signing.
		headers.addAll(ApiHelper.getAuthHeaders(mContext));
		AppUtils.logHeaders(headers);
		return headers;
	}
	
	@Override
	protected Response request(String url, RequestType method, List<Header> headers,
			List<NameValuePair> params, HttpEntity entity, boolean isResultCached) {
		// When no entity is passed in, the parameters are turned into a UTF-8 entity so they
		// travel in the PUT body.
		if (entity == null) {
			entity = NetworkHelper.createUtf8Entity(params);
		}
		return super.request(url, method, headers, params, entity, isResultCached);
	}

}
