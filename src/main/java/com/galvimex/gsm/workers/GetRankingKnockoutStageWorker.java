/*
 * Fetches a competition's knockout stage and groups its matches by stage key. parseJson first
 * copies the top-level "index" array of keys. For each key it then reads the array of the same
 * name inside "flux" into Match objects and stores them under that key. Last, it stores the key
 * list as "Indexes". A new Bundle is returned, and the caller's bundle is left as it is.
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
import org.json.JSONException;
import org.json.JSONObject;

public class GetRankingKnockoutStageWorker extends BaseJsonObjectWorker {
    private static final String GET_COMP_LIST = "http://www.scoredata.example/gsmsoccerexp/comp_knockout_stage/%s/%s.ijson";
    private static final String FLUX = "flux";
    private static final String INDEX = "index";

    private Context mContext;

    public GetRankingKnockoutStageWorker(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle data) {
        Bundle result = new Bundle();

        try {
            JSONArray jsonIndexes = json.getJSONArray(INDEX);

            // getJSONObject throws when "flux" is missing, so the returned Bundle stays empty.
            JSONObject jsonCompetitionDay = json.getJSONObject(FLUX);

            ArrayList<String> indexes = new ArrayList<String>();

            for (int i = 0; i < jsonIndexes.length(); i++) {
                String index = jsonIndexes.getString(i);
                indexes.add(index);
            }

            // All keys are gathered before any match is parsed, so "Indexes" keeps the order of
            // the reply's "index" array.
            for (String index : indexes) {
                ArrayList<Match> listMatchs = new ArrayList<Match>();
                // A key listed in "index" but absent from "flux" throws and ends the parse. Stages
                // stored before it remain in the Bundle, but "Indexes" is not added.
                JSONArray jsonArraySet = jsonCompetitionDay.getJSONArray(index);

                for (int i = 0; i < jsonArraySet.length(); i++) {
                    JSONObject jsonSet = jsonArraySet.getJSONObject(i);
                    Match match = new Match(mContext, jsonSet);
                    listMatchs.add(match);
                }
                result.putParcelableArrayList(index, listMatchs);
            }

            result.putStringArrayList("Indexes", indexes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getUrl(Bundle bundle) {
        // A missing "CompetitionId" becomes -1 in the path, and the language falls back to the
        // device default when "lang" is empty.
        long competitionId = bundle.getLong("CompetitionId", -1);
        String language = !TextUtils.isEmpty(bundle.getString("lang")) ? bundle.getString("lang") : Locale.getDefault().getLanguage();
        String url = String.format(GET_COMP_LIST, competitionId, language);
        return url;
    }

}
