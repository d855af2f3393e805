/*
 * Fetches the matches of one competition game week and groups them by the reply's index keys.
 * parseJson copies the top-level "index" array into a key list. For each key it reads the array of
 * the same name inside "flux" into Match objects built with the stored context. It returns a new
 * Bundle holding those lists plus "Indexes". getUrl fills in the competition id, the game week and
 * a language code.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetRoundMatchListWorker extends BaseJsonObjectWorker {
    private static final String URL = "http://www.scoredata.example/gsmsoccerexp/get_round_match_list/%s/%s/%s.ijson";

    private static final String FLUX = "flux";
    private static final String INDEX = "index";

    public static final String CURR_FLUX_IDX = "curr_flux_idx";

    private Context mContext;

    public GetRoundMatchListWorker(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bundle) {
        Bundle result = new Bundle();

        JSONArray jsonArrayIndex = json.optJSONArray(INDEX);
        ArrayList<String> listIndex = new ArrayList<String>();
        // A missing or empty "index" leaves the key list empty, so no "flux" arrays are read and
        // "Indexes" holds an empty list.
        if (jsonArrayIndex != null && jsonArrayIndex.length() != 0) {
            for (int i = 0; i < jsonArrayIndex.length(); i++) {
                listIndex.add(jsonArrayIndex.optString(i));
            }
        }

        JSONObject jsonFlux = json.optJSONObject(FLUX);
        JSONArray jsonIndexArray = null;

        // The lists are built in the order of the reply's "index" array, and each is stored under
        // its own key.
        for (String index : listIndex) {

            jsonIndexArray = jsonFlux.optJSONArray(index);
            ArrayList<Match> rounds = new ArrayList<Match>();
            for (int i = 0; i < jsonIndexArray.length(); i++) {
                rounds.add(new Match(mContext, jsonIndexArray.optJSONObject(i)));
            }
            result.putParcelableArrayList(index, rounds);
        }

        result.putStringArrayList("Indexes", listIndex);

        return result;
    }

    @Override
    public String getUrl(Bundle bundle) {

        // The defaults are CompetitionId -1 and GameWeek 0. For example, competition 5, week 3 and
        // lang "en" give "5/3/en.ijson".
        long CompetitionId = bundle.getLong("CompetitionId", -1);
        int gameWeek = bundle.getInt("GameWeek", 0);

        String language = !TextUtils.isEmpty(bundle.getString("lang")) ? bundle.getString("lang") : Locale.getDefault().getLanguage();

        String url = String.format(URL, CompetitionId, gameWeek, language);
        return url;
    }
}
