/*
 * Fetches the seasons of a team. getUrl formats the apps id, team id and language into the
 * address, and parseJson turns each object of the top-level "flux" array into a TeamSeason under
 * "result".
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.TeamSeason;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTeamSeasons extends BaseJsonObjectWorker {

	private static final String URL = "http://www.matchdata.example/gsmsoccerexp/get_team_seasons/%d/%d/%s.ijson";

	private static final String FLUX = "flux";

	public GetTeamSeasons(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject json, Bundle bundle) {
		JSONArray array = json.optJSONArray(FLUX);
		ArrayList<TeamSeason> list = new ArrayList<TeamSeason>();
		for (int i = 0; i < array.length(); i++)
			list.add(new TeamSeason(array.optJSONObject(i)));
		bundle.putParcelableArrayList("result", list);
		return bundle;
	}

	@Override
	public String getUrl(Bundle args) {
		long appsId = args.getLong("AppsId");
		long teamId = args.getLong("TeamId");
		String lang = args.getString("lang");
		// Locale.US keeps both %d ids in ASCII digits. The language is taken from the arguments as
		// given, with no device fallback here.
		return String.format(Locale.US, URL, appsId, teamId, lang);
	}

}
