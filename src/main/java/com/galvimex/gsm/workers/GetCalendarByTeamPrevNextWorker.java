/*
 * Builds a paged URL for a team's match list and parses the reply's "flux" array into a flat list
 * of Match objects, stored under "result" in the caller's Bundle. getUrl reads six values from the
 * request Bundle and places each one by position into the template.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCalendarByTeamPrevNextWorker extends BaseWorker {

	/**
	 * The positional specifiers tie each argument to its slot: app id, team id, calendar period,
	 * language, page and limit.
	 */
	private static final String URL_CAL = "http://www.fanfeed.example/gsmsoccerexp/list_matchteam/%1$d/%2$d/%3$d/%4$s/%5$d/%6$d.ijson";
	
	private static final String INDEX = "index";
	private static final String FLUX = "flux";
	
	private static final String SELECTED_INDEX = "selected_index";
	
	private Context mContext;
	
	public GetCalendarByTeamPrevNextWorker(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public Bundle parseJson(String txt, Bundle bundle) {
		ArrayList<Match> matches = new ArrayList<Match>();
		
		try {
			
			JSONObject jsonObject = new JSONObject(txt);
	        JSONArray arrayJson = jsonObject.optJSONArray(FLUX);
	        // A reply without "flux" leaves the list empty instead of failing.
	        if(arrayJson != null) {
		        for(int i = 0; i < arrayJson.length(); i++) {
		        	matches.add(new Match(mContext, arrayJson.optJSONObject(i)));
		        }
	        }
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The list is stored even if the text itself fails to parse as JSON, in which case it is
		// empty.
		bundle.putParcelableArrayList("result", matches);
		
		return bundle;
	}

	@Override
	public String getUrl(Bundle bundle) {
		long gsmAppsId = bundle.getLong("AppsId");
		long gsmTeamId = bundle.getLong("TeamId");
		int calendarPeriod = bundle.getInt("CalendarPeriod");
		String lang = bundle.getString("lang");
		int page = bundle.getInt("page");
		int limit = bundle.getInt("limit");

		return String.format(Locale.US, URL_CAL, gsmAppsId, gsmTeamId, calendarPeriod, lang, page, limit);
	}

}
