/*
 * Fetches a competition season's scorer ranking and turns each element of the top-level "flux"
 * array into a Player. The players are returned under "result" in a new Bundle.
 */
package com.galvimex.gsm.workers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.Player;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class GetScorersRankings extends BaseJsonObjectWorker {
    private static final String GET_SCORER_RANKINGS = "http://www.scoredata.example/gsmsoccerexp/get_scorer_ranks/%1$d/%2$d.ijson";
    private static final String FLUX = "flux";

    public GetScorersRankings(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle data) {
        Bundle result = new Bundle();

        JSONArray jsonArrayMatchs = null;
        try {
            // "flux" must be an array. When it is missing or not an array, or when an element is
            // not an object, the JSONException is printed and the returned Bundle has no "result".
            jsonArrayMatchs = json.getJSONArray(FLUX);

            ArrayList<Player> listMatchs = new ArrayList<Player>();

            // The players keep the order in which the reply lists them.
            for (int i = 0; i < jsonArrayMatchs.length(); i++) {
                JSONObject jsonObject = jsonArrayMatchs.getJSONObject(i);
                Player player = new Player(mContext, jsonObject);
                listMatchs.add(player);
            }

            result.putParcelableArrayList("result", listMatchs);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getUrl(Bundle bundle) {
        long SeasonId = bundle.getLong("SeasonId");
        long CompetitionId = bundle.getLong("CompetitionId");
        // The competition id fills %1$d and the season id fills %2$d, so CompetitionId 7 and
        // SeasonId 3 give "7/3.ijson". Missing keys read as 0.
        String url = String.format(Locale.US, GET_SCORER_RANKINGS, CompetitionId, SeasonId);
        return url;
    }
}
