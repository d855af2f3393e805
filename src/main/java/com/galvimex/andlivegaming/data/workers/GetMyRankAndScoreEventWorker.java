/*
 * Fetches the rank within one event and returns a Rank under "rank" and a Gamer under "gamer",
 * both built from the same response. start fills in the competition id before the parent runs.
 * getUrl combines that id with the id of the Event parcel under "Events".
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.model.Competition;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.Gamer;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.StringIds;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import java.util.ArrayList;

import org.json.JSONObject;

public class GetMyRankAndScoreEventWorker extends GCJsonObjectWorker {
    private static final String EVENT = "event";
    private static final String GAMER = "gamer";
    private static final String URL = "mobile/1/competitions/%1$s/events/%2$s/my_rank";

    public GetMyRankAndScoreEventWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle start(Bundle bP) {
        // fall back to the saved default competition, then to the first one from the server
        String competitionId = bP.getString("competition_id");
        if (competitionId == null)
            competitionId = UserPrefs.getDefaultCompId(mContext);
        // This runs only when neither the request nor UserPrefs supplied an id. The first
        // competition found is saved so later calls reuse it.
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
        bP.putString("competition_id", competitionId);
        return super.start(bP);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bP) {
        Bundle result = null;
        if (json != null) {
            result = new Bundle();
            // optJSONObject yields null for a missing "event" or "gamer" key, and that null is
            // passed to the constructor as is.
            final Rank rank = new Rank(json.optJSONObject(EVENT));
            final Gamer gamer = new Gamer(json.optJSONObject(GAMER));
            result.putParcelable("rank", rank);
            result.putParcelable("gamer", gamer);
        }
        return result;
    }

    @Override
    public String getUrl(Bundle bP) {
        final String competitionId = bP.getString("competition_id");
        final Event event = bP.getParcelable("Events");
        // The competition comes from "competition_id" as resolved in start, not from the Event
        // parcel. For example, c1 and event e9 give ".../competitions/c1/events/e9/my_rank".
        return mContext.getString(StringIds.baseUrl) + String.format(URL, competitionId, event.id);
    }

}
