/*
 * Loads the first page of one event's ranking and returns it as a list of Rank objects under
 * "result". start resolves the competition id before handing over to the parent. getUrl then reads
 * that id, along with "event_id", from the same Bundle.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.model.Competition;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.StringIds;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetEventRankingWorker extends GCJsonObjectWorker {
    private static final String RANKS = "ranks";
    private static final String URL = "mobile/1/competitions/%1$s/events/%2$s/ranking/_/pages/p%3$s/l%4$s";

    public GetEventRankingWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle start(Bundle bP) {
        // fall back to the saved default competition, then to the first one from the server
        String competitionId = bP.getString("competition_id");
        if (competitionId == null)
            competitionId = UserPrefs.getDefaultCompId(mContext);
        // Reached only when neither the request nor the saved preferences hold an id. The first
        // competition returned by GetCompetitionsWorker is saved, so later calls find it in
        // UserPrefs.
        if (competitionId == null) {
            Bundle b = new GetCompetitionsWorker(mContext).start(new Bundle());
            if (b != null) {
                ArrayList<Competition> compList = b.getParcelableArrayList("result");
                if (compList != null && compList.size() > 0) {
                    competitionId = compList.get(0).id;
                    UserPrefs.saveDefaultCompId(mContext, competitionId);
                }
            }
        }
        // When all three sources fail, the key is stored as null, and String.format in getUrl
        // writes it as the text "null".
        bP.putString("competition_id", competitionId);
        return super.start(bP);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bP) {
        Bundle result = null;
        try {
            JSONArray array = json.optJSONArray(RANKS);
            result = new Bundle();
            ArrayList<Rank> list = new ArrayList<Rank>();
            // A missing "ranks" array leaves array null, so array.length() throws and the catch
            // returns null. Entries that are not JSON objects are skipped.
            for (int i = 0; i < array.length(); i++) {
                final JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    list.add(new Rank(object));
                }
            }
            result.putParcelableArrayList("result", list);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public String getUrl(Bundle bP) {
        final String competitionId = bP.getString("competition_id");
        final String eventId = bP.getString("event_id");
        String pageNum = "1";
        String _30Items = "30";
        // Page and page size are fixed; e.g. competition "c1" and event "e9" give
        // ".../competitions/c1/events/e9/ranking/_/pages/p1/l30".
        return mContext.getString(StringIds.baseUrl) + String.format(URL, competitionId, eventId, pageNum, _30Items);
    }

}
