/*
 * Builds a competition-season ranking request from seven path values and parses the reply into
 * Ranking lists keyed by group. parseJson walks the top-level "index" array, stores the keys as
 * "Indexes" in the caller's bundle, and reads the matching array from "flux" for each key.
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

/**
 * Fetches all the rankings of a competition for a specific season.
 */
public class GetSeasonRankingsCompWorker extends BaseWorker {
    /**
     * Seven %s slots use String.format's default string conversion, so the numbers and flags are
     * passed in already converted to ints or longs.
     */
    private static final String URL_RANKING = "http://www.scoredata.example/gsmsoccerexp/get_season_ranks_comp/%s/%s/%s/%s/%s/%s/%s" +
            ".ijson";

    private static final String FLUX = "flux";
    private static final String INDEX = "index";

    public GetSeasonRankingsCompWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String jsonString, Bundle bundle) {
        ArrayList<String> indexes = new ArrayList<String>();

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONObject jsonRanks = json.optJSONObject(FLUX);
            JSONArray jsonIndexes = json.optJSONArray(INDEX);
            // A missing or empty "index" array leaves no keys, so only an empty "Indexes" list is
            // stored.
            if (jsonIndexes != null && jsonIndexes.length() > 0) {
                for (int i = 0; i < jsonIndexes.length(); i++) {
                    indexes.add(jsonIndexes.optString(i));
                }
            }
            // Stored before the tables, so "Indexes" is present even when a later table fails to
            // parse.
            bundle.putStringArrayList("Indexes", indexes);

            for (String index : indexes) {
                JSONArray jsonIndex = jsonRanks.optJSONArray(index);
                ArrayList<Ranking> rankings = new ArrayList<Ranking>();
                for (int i = 0; i < jsonIndex.length(); i++) {
                    Ranking ranking = new Ranking(jsonIndex.optJSONObject(i));
                    rankings.add(ranking);
                }
                bundle.putParcelableArrayList(index, rankings);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {

        // Example: CompetitionId 12, rankType 2, FullScore false, SeasonId 40, OnlyMyTeam true and
        // lang "de" give "12/3/0/40/0/de/1.ijson". The fifth slot is always 0.
        int rankType = bundle.getInt("rankType", 0);
        // The first slot takes "CompetitionId" and the fourth takes "SeasonId"; both default to 0.
        long seasonId = bundle.getLong("CompetitionId", 0);
        boolean fullScore = bundle.getBoolean("FullScore");
        long groupId = bundle.getLong("SeasonId", 0);
        // "FullScore" and "OnlyMyTeam" default to false and are sent as 1 or 0.
        boolean onlyMyTeam = bundle.getBoolean("OnlyMyTeam");
        String language = bundle.getString("lang");

        // Without "lang" the language code of the default Locale is sent, e.g. "en";
        // rankType 0 is sent as 1.
        return String.format(URL_RANKING, seasonId, rankType + 1, (fullScore ? 1 : 0), groupId, 0, language == null ?
                        Locale.getDefault().getLanguage() : language,
                (onlyMyTeam ? 1 : 0));
    }
}
