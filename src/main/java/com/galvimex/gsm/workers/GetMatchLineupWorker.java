/*
 * Fetches a match lineup and splits it into two player lists. Each element of the "Lineup" array
 * under "flux" holds one player per side, under "t1" and "t2". So "Team1" and "Team2" end up the
 * same length, and entry i of each comes from the same row.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.LineupPlayer;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMatchLineupWorker extends BaseJsonObjectWorker {

	private static final String URL = "http://www.scoresfeed.example/gsmsoccerexp/match_sheet_lineup/%s/%s.ijson";

	private static final String LINEUP2 = "Lineup";
	private static final String T1 = "t1";
	private static final String T2 = "t2";
	private static final String FLUX = "flux";
	
	
	public GetMatchLineupWorker(final Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(final JSONObject response, final Bundle bundleIn) {
		final ArrayList<LineupPlayer> teamA = new ArrayList<LineupPlayer>();
		final ArrayList<LineupPlayer> teamB = new ArrayList<LineupPlayer>();

		// Only the opt accessors are used here. A missing flux, or an empty or absent Lineup, just
		// returns the incoming bundle without Team1 or Team2.
		final JSONObject flux = response.optJSONObject(FLUX);
		if (flux != null) {
			final JSONArray array = flux.optJSONArray(LINEUP2);
			if (array != null && array.length() != 0) {
				for (int i = 0; i < array.length(); ++i) {
					final JSONObject jobj = array.optJSONObject(i);
					final LineupPlayer playerA = new LineupPlayer(jobj.optJSONObject(T1));
					teamA.add(playerA);
					final LineupPlayer playerB = new LineupPlayer(jobj.optJSONObject(T2));
					teamB.add(playerB);
				}
				bundleIn.putParcelableArrayList("Team1", teamA);
				bundleIn.putParcelableArrayList("Team2", teamB);
			}
		}

		return bundleIn;
	}

	@Override
	public String getUrl(final Bundle bundle) {
		final long matchId = bundle.getLong("MatchId");
		// The id is passed as a string for %s, giving its plain decimal form.
		return String.format(Locale.US, URL, String.valueOf(matchId), Locale.getDefault().getLanguage());
	}

}
