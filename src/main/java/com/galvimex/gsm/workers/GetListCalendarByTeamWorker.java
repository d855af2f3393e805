/*
 * Builds a team's calendar URL and parses the reply into one CalendarMonth per "index" key, in
 * index order. Each CalendarMonth holds the Match objects built from that key's "flux" array. The
 * list and the server's selected index are written into the caller's Bundle.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.CalendarMonth;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetListCalendarByTeamWorker extends BaseWorker {

	/**
	 * The segments are, in order, team id, device language and app id.
	 */
	private static final String URL_CAL = "http://www.fanfeed.example/gsmsoccerexp/list_calendar_by_team2/%d/%s/%d.ijson";

	private static final String INDEX = "index";
	private static final String FLUX = "flux";

	private static final String SELECTED_INDEX = "selected_index";
	
	/**
	 * Each Match built during parsing receives this Context.
	 */
	private Context mContext;

	public GetListCalendarByTeamWorker(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public Bundle parseJson(String txt, Bundle bundle) {
		ArrayList<CalendarMonth> calendarMonth = new ArrayList<CalendarMonth>();
		try {
			JSONObject jsonObject = new JSONObject(txt);

			JSONArray indexArray = jsonObject.optJSONArray(INDEX);
			JSONObject fluxArray = jsonObject.optJSONObject(FLUX);

			String idx;
			ArrayList<Match> matchesList;
			JSONArray arrayJson;

			for (int i = 0, length = indexArray.length(); i < length; i++) {

				idx = indexArray.optString(i);
				matchesList = new ArrayList<Match>();
				arrayJson = fluxArray.optJSONArray(idx);
				for (int i2 = 0, length2 = arrayJson.length(); i2 < length2; i2++) {
					matchesList.add(new Match(mContext, arrayJson
							.getJSONObject(i2)));
				}
				calendarMonth.add(new CalendarMonth(idx, matchesList));
			}

			// If any match fails to parse, both keys are skipped, though the caller's Bundle is
			// still returned.
			bundle.putParcelableArrayList("result", calendarMonth);
			// optInt returns 0 when "selected_index" is missing, so the first month is selected by
			// default.
			bundle.putInt(SELECTED_INDEX, jsonObject.optInt(SELECTED_INDEX));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return bundle;
	}

	@Override
	public String getUrl(Bundle arg0) {
		// Both ids stay at -1 only when no Bundle is given. A Bundle that lacks one of the keys
		// gives 0 for it.
		long rem = -1;
		long gsmTeamId = -1;
		if (arg0 != null) {
			rem = arg0.getLong("GsmAppIdapp");
			gsmTeamId =  arg0.getLong("GsmTeamId");
		}
		// The arguments follow the URL's order, not the order of the variables above: the team id
		// comes before the language, and rem goes last.
		return String.format(Locale.US, URL_CAL, gsmTeamId, Locale.getDefault().getLanguage(), rem);
	}

}
