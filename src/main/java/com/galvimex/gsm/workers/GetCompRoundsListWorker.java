/*
 * Lists a competition's rounds. Each "flux" element becomes a CompRound under "result", and the
 * round the server marks as current is copied to "selected_index". Results go into a new Bundle,
 * not into the one passed in.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.CompRound;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCompRoundsListWorker extends BaseJsonObjectWorker {

    private static final String URL = "http://www.fanfeed.example/gsmsoccerexp/comp_rounds/%s/%s.ijson"; // comp_id/lang
    private static final String INDEX = "index";
    private static final String FLUX = "flux";
    public static final String CURR_FLUX_IDX = "curr_flux_idx";

    public GetCompRoundsListWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject jsonObject, Bundle bundle) {
        Bundle params = new Bundle();

        try {
            JSONArray fluxJArray = jsonObject.getJSONArray(FLUX);

            ArrayList<CompRound> compRounds = new ArrayList<CompRound>();

            // Loop for each element in the flux
            for (int i2 = 0; i2 < fluxJArray.length(); i2++) {
                CompRound compRound = new CompRound(fluxJArray.getJSONObject(i2));
                compRounds.add(compRound);
            }

            // If any round fails to parse, the exception jumps past both keys and neither is
            // stored.
            params.putParcelableArrayList("result", compRounds);
            // optInt returns 0 when the field is missing or not numeric, so the first round is
            // selected by default.
            params.putInt("selected_index", jsonObject.optInt(CURR_FLUX_IDX));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    @Override
    public String getUrl(Bundle bundle) {
        // A request without a competition id puts -1 into the URL.
        long compId = bundle.getLong("CompetitionId", -1);
        // A missing or empty language falls back to the device language.
        String lang = TextUtils.isEmpty(bundle.getString("lang")) ? Locale.getDefault()
                .getLanguage() : bundle.getString("lang");

        return String.format(URL, compId, lang);
    }

}
