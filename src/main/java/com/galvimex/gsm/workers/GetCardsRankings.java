/*
 * Builds the booking-rankings URL for a competition and season and maps each "flux" element to a
 * Player, returned under "result". The results go into a fresh Bundle, so keys in the incoming
 * Bundle are not carried over.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.Player;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCardsRankings extends BaseJsonObjectWorker {

    private static final String GET_CARDS_RANKINGS = "http://www.fanfeed.example/gsmsoccerexp/get_booking_ranks/%s/%s.ijson";// comp_id/season_id
    private static final String FLUX = "flux";

    public GetCardsRankings(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject jsonObj, Bundle bundle) {
        Bundle params = new Bundle();

        try {
            JSONArray fluxArray = jsonObj.getJSONArray(FLUX);

            JSONObject jsonI;

            ArrayList<Player> players = new ArrayList<Player>();

            // Loop for each element in the flux
            for (int i = 0; i < fluxArray.length(); i++) {
                jsonI = fluxArray.getJSONObject(i);
                // mContext is not declared in this class, so it is inherited from the base worker.
                Player player = new Player(mContext, jsonI);
                players.add(player);
            }
            // This line is skipped when any element fails to parse, which leaves the returned
            // Bundle empty.
            params.putParcelableArrayList("result", players);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    @Override
    public String getUrl(Bundle bundle) {
        long seasonId = bundle.getLong("SeasonId");
        // The competition id comes first and the season id second, matching the order of the
        // template.
        return String.format(GET_CARDS_RANKINGS, bundle.getLong("CompetitionId"), seasonId);
    }
}
