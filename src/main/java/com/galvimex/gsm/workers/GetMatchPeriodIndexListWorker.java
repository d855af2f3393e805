/*
 * Fetches a team's match list and works out which match to select first. getUrl fills the path
 * from the bundle's "AppsId", "TeamId", "lang" and "limit", with a fixed 1 in the third slot.
 * parseJson joins the "passed" and "upcoming" arrays into one "result" list and stores the chosen
 * position as "selected_index".
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMatchPeriodIndexListWorker extends BaseJsonObjectWorker {

    protected static final String URL_CAL = "http://www.scoresfeed.example/gsmsoccerexp/match_periodindex_list/%1$d/%2$d/%3$d/%4$s/%5$d.ijson";

    protected static final String PASSED = "passed";
    protected static final String UPCOMING = "upcoming";
    protected static final String FLUX = "flux";

    private Context mContext;

    public GetMatchPeriodIndexListWorker(final Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public String getUrl(Bundle bundle) {
        final long appsId = bundle.getLong("AppsId");
        final long teamId = bundle.getLong("TeamId");
        final String lang = bundle.getString("lang");
        // An absent "limit" reads as 0.
        final int limit = bundle.getInt("limit");

        return String.format(Locale.US, URL_CAL, appsId, teamId, 1, lang, limit);
    }

    @Override
    public Bundle parseJson(final JSONObject response, final Bundle bundle) {
        final ArrayList<Match> matchsList = new ArrayList<Match>();
        // Stays 0 when no match is live or finished.
        int selectedIndex = 0;

        final JSONObject flux = response.optJSONObject(FLUX);

        final JSONArray arrayPassed = flux.optJSONArray(PASSED);
        if (arrayPassed != null) {
            for (int i = 0; i < arrayPassed.length(); ++i) {
                final JSONObject jobj = arrayPassed.optJSONObject(i);
                final Match m = new Match(mContext, jobj);
                matchsList.add(m);
                // Later matches overwrite earlier ones, so the last live or finished match wins.
                if (m.isLive || m.isFinished()) {
                    selectedIndex = i;
                }
            }
        }

        final JSONArray arrayUpcoming = flux.optJSONArray(UPCOMING);
        if (arrayUpcoming != null) {
            for (int i = 0; i < arrayUpcoming.length(); ++i) {
                final JSONObject jobj = arrayUpcoming.optJSONObject(i);
                final Match m = new Match(mContext, jobj);
                matchsList.add(m);
                if (m.isLive || m.isFinished()) {
                    // Upcoming positions are shifted by the passed count so they index the
                    // combined list. With 3 passed matches and the first upcoming match live,
                    // selected_index becomes 0 + 3 = 3.
                    selectedIndex = i + ((arrayPassed != null) ? arrayPassed.length() : 0);
                }
            }
        }

        bundle.putInt("selected_index", selectedIndex);
        bundle.putParcelableArrayList("result", matchsList);

        return bundle;
    }

}
