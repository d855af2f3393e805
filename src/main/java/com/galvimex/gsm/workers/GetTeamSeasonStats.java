/*
 * Fetches one team's statistics for a season. getUrl fills the address with the season and team
 * ids in that order. parseJson turns each object in the "stats" array inside "flux" into a
 * TeamStat.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.TeamStat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTeamSeasonStats extends BaseJsonObjectWorker {

	private static final String URL = "http://www.matchdata.example/gsmsoccerexp/get_team_season_stats/%s/%s.ijson";

	private static final String FLUX = "flux";

	public GetTeamSeasonStats(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject json, Bundle bundle) {
		JSONArray array = json.optJSONObject(FLUX).optJSONArray("stats");
		ArrayList<TeamStat> list = new ArrayList<TeamStat>();
		for (int i = 0; i < array.length(); i++) {
			list.add(new TeamStat(array.optJSONObject(i)));
		}
		// The list goes into the Bundle passed in, not a new one, so any keys the caller put there
		// are returned too.
		bundle.putParcelableArrayList("result", list);
		return bundle;
	}

	@Override
	public String getUrl(Bundle args) {
		long seasonId = args.getLong("SeasonId");
		long teamId = args.getLong("TeamId");
		return String.format(URL, seasonId, teamId);
	}

}
