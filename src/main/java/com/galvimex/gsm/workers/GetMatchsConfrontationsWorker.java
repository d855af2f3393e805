/*
 * Builds a head-to-head request for two team ids and turns the reply into a Bundle of
 * confrontation events, table rows and two team strings. getUrl fills both path slots from
 * "TeamId" and "TeamId2". parseJson reads the "events" and "table" arrays of the "flux" object
 * into the keys "result" and "Rows", then takes "t1" and "t2" from the second entry of the
 * top-level "index" array. parseJson fills a new Bundle and leaves the caller's bundle untouched.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.c.d;
import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.ConfrontationEvent;
import com.galvimex.gsm.model.ConfrontationTabRow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMatchsConfrontationsWorker extends BaseJsonObjectWorker {
    private static final String URL = "http://www.scoredata.example/gsmsoccerexp/get_team_head_to_head/%s/%s.ijson";

    private static final String FLUX = "flux";
    private static final String EVENTS = "events";
    private static final String INDEX = "index";
    private static final String TABLE = "table";
    private static final String TABLE2 = "table";
    private static final String T1 = "t1";
    private static final String T2 = "t2";

    public GetMatchsConfrontationsWorker(Context mContext) {
        super(mContext);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bundle) {
        Bundle result = new Bundle();

        try {
            // getJSONArray throws JSONException when "events" is absent; the outer catch then
            // skips the rows and team strings and returns the empty Bundle.
            JSONArray jsonArrayEvents = json.optJSONObject(FLUX).getJSONArray(EVENTS);
            ArrayList<ConfrontationEvent> listEvents = new ArrayList<ConfrontationEvent>();
            if (jsonArrayEvents != null && jsonArrayEvents.length() != 0) {
                for (int i = 0; i < jsonArrayEvents.length(); i++) {
                    listEvents.add(new ConfrontationEvent(jsonArrayEvents.getJSONObject(i)));
                }
            }
            // An empty list is still stored when "events" has no entries, so "result" is present
            // whenever this line is reached.
            result.putParcelableArrayList("result", listEvents);

            JSONArray jsonArrayRows = json.optJSONObject(FLUX).getJSONArray(TABLE);
            ArrayList<ConfrontationTabRow> listRows = new ArrayList<ConfrontationTabRow>();
            if (jsonArrayRows != null && jsonArrayRows.length() != 0) {
                for (int i = 0; i < jsonArrayRows.length(); i++) {
                    listRows.add(new ConfrontationTabRow(jsonArrayRows.getJSONObject(i)));
                }
            }
            result.putParcelableArrayList("Rows", listRows);

            // This block is nested so that a missing or short "index" array loses only the team
            // strings, while events and rows stay in the result.
            try {
                JSONArray jsonIndexes = json.getJSONArray(INDEX);
                // Position 1 is the second element, so an "index" array with fewer than two
                // entries throws here and the inner catch drops both team strings.
                JSONObject jsonGoals = jsonIndexes.getJSONObject(1).getJSONObject(TABLE2);
                String team1 = d.b(jsonGoals, T1);
                String team2 = d.b(jsonGoals, T2);
                result.putString("Team1", team1);
                result.putString("Team2", team2);
            } catch (Exception e) {
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getUrl(Bundle bundle) {
        long Team1Id = bundle.getLong("TeamId");
        long Team2Id = bundle.getLong("TeamId2");
        // For example, ids 10 and 20 give a path ending in "10/20.ijson"; a missing key reads as
        // 0.
        String url = String.format(URL, Team1Id, Team2Id);
        return url;
    }
}
