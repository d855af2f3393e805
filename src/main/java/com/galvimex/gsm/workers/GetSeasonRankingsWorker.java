/*
 * Fetches a season's ranking tables and parses them into Ranking lists keyed by group, storing the
 * key order as "Indexes" in the caller's bundle. getUrl needs only the season id, the rank type
 * and the full-score flag. parseJson matches each top-level "index" key to the array of the same
 * name under "flux".
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.Ranking;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSeasonRankingsWorker extends BaseWorker {
    private static final String URL_RANKING = "http://www.scoredata.example/gsmsoccerexp/get_season_ranks/%s/%s/%s.ijson";

    private static final String FLUX = "flux";
    private static final String INDEX = "index";

    public GetSeasonRankingsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String jsonString, Bundle bundle) {
        ArrayList<String> indexes = new ArrayList<String>();

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONObject jsonRanks = json.optJSONObject(FLUX);
            JSONArray jsonIndexes = json.optJSONArray(INDEX);
            // A missing or empty "index" array yields no keys, so only an empty "Indexes" list is
            // stored.
            if (jsonIndexes != null && jsonIndexes.length() > 0) {
                for (int i = 0; i < jsonIndexes.length(); i++) {
                    indexes.add(jsonIndexes.optString(i));
                }
            }
            // Stored before the tables, so "Indexes" is present even if parsing stops at a later
            // table.
            bundle.putStringArrayList("Indexes", indexes);

            for (String index : indexes) {
                JSONArray jsonIndex = jsonRanks.optJSONArray(index);
                ArrayList<Ranking> rankings = new ArrayList<Ranking>();
                for (int i = 0; i < jsonIndex.length(); i++) {
                    Ranking ranking = new Ranking(jsonIndex.optJSONObject(i));
                    rankings.add(ranking);
                }
                // Each key's list goes in under that key, in the order given by "index".
                bundle.putParcelableArrayList(index, rankings);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        // rankType is sent one-based and FullScore as 1 or 0. For example, SeasonId 9, rankType 1
        // and FullScore true give "9/2/1.ijson". A missing SeasonId is sent as 0.
        int rankType = bundle.getInt("rankType", 0);
        long seasonId = bundle.getLong("SeasonId", 0);
        final boolean fullScore = bundle.getBoolean("FullScore");
        return String.format(URL_RANKING, seasonId, rankType + 1, fullScore ? 1 : 0);
    }

}
