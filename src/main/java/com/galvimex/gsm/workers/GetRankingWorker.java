/*
 * Requests a season's competition ranking tables and parses them into lists of Ranking keyed by
 * group. getUrl encodes the season id, rank type, score display, language and a team filter into
 * the path. parseJson reads the top-level "index" keys and stores them as "Indexes". It then reads
 * each key's array from "flux" into Ranking objects stored under that key. All results go into the
 * caller's bundle.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.Ranking;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRankingWorker extends BaseWorker {
    private static final String URL_RANKING = "http://www.scoredata.example/gsmsoccerexp/get_season_ranks_comp/%1$d/%2$d/%3$d/0/0/%4$s/%5$d.ijson";

    private static final String FLUX = "flux";
    private static final String INDEX = "index";
    private static final String INDEXES = "index";
    private static final String ALL = "all";

    public GetRankingWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        // rankType is sent one-based, so the default 0 goes out as 1.
        int rankType = bundle.getInt("rankType", 0);
        long seasonId = bundle.getLong("CompetitionId", 0);
        // The team filter flag is read as a boolean under "TeamId"; it defaults to false, which is
        // sent as 0.
        boolean onlyMyTeam = bundle.getBoolean("TeamId", false);
        int displayedScore = bundle.getBoolean("FullScore") ? 1 : 0;
        String language = bundle.getString("lang");
        // A missing "lang" becomes the fixed "en" here, not the device language.
        if (language == null) {
            language = "en";
        }
        // Example: CompetitionId 12, rankType 0, FullScore true, no lang and filter off give the
        // path "12/1/1/0/0/en/0.ijson". Locale.US keeps the digits in ASCII.
        return String.format(Locale.US, URL_RANKING, seasonId, rankType + 1, displayedScore, language, onlyMyTeam ? 1 : 0);
    }

    @Override
    public Bundle parseJson(String jsonString, Bundle bundle) {
        ArrayList<String> indexes = new ArrayList<String>();

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONObject jsonRanks = json.optJSONObject(FLUX);
            JSONArray jsonIndexes = json.optJSONArray(INDEX);
            if (jsonIndexes != null && jsonIndexes.length() > 0) {
                for (int i = 0; i < jsonIndexes.length(); i++) {
                    indexes.add(jsonIndexes.optString(i));
                }
            }
            // "Indexes" is stored before the tables, so it is present even if parsing stops at a
            // later table.
            bundle.putStringArrayList("Indexes", indexes);

            for (String index : indexes) {
                JSONArray jsonIndex = jsonRanks.optJSONArray(index);
                ArrayList<Ranking> rankings = new ArrayList<Ranking>();
                for (int i = 0; i < jsonIndex.length(); i++) {
                    Ranking ranking = new Ranking(jsonIndex.optJSONObject(i));
                    rankings.add(ranking);
                }
                // Each key gets its own list; a key that appears twice in "index" replaces the
                // earlier list under the same name.
                bundle.putParcelableArrayList(index, rankings);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }
}
