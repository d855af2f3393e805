/*
 * Fetches one match's stats sheet and parses the raw JSON text itself: the first two entries of
 * the "flux" array become home and away MatchStats, stored under "home_stats" and "away_stats".
 */
package com.galvimex.andcafhub.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andcafhub.bo.MatchStats;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMatchStatsWorker extends BaseWorker {

    private final String URL = "http://www.sportsfeed.example/gsmsoccerexp/match_sheet_stats/%d.ijson";

    private final String FLUX = "flux";

    private final int TEAM_HOME = 0;
    private final int TEAM_AWAY = 1;

    public GetMatchStatsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String json, Bundle data) {
        JSONArray fluxs;
        MatchStats homeStats = null, awayStats = null;
        try {
            final JSONObject jsonObj = new JSONObject(json);
            fluxs = jsonObj.getJSONArray(FLUX);
            // Order matters: index 0 is the home side and index 1 the away side.
            homeStats = new MatchStats(fluxs.getJSONObject(TEAM_HOME));
            awayStats = new MatchStats(fluxs.getJSONObject(TEAM_AWAY));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A parse failure leaves at least one side null, and then neither key is written, so
        // callers see both or none.
        if (awayStats != null && homeStats != null) {
            data.putParcelable("home_stats", homeStats);
            data.putParcelable("away_stats", awayStats);
        }

        return data;
    }

    @Override
    public String getUrl(Bundle bundle) {
        // A missing match_id is formatted as -1 in the URL.
        final long matchId = bundle.getLong("match_id", -1);
        return String.format(Locale.US, URL, matchId);
    }
}
