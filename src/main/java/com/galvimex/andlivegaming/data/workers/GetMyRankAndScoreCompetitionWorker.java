/*
 * Fetches rank and score for one competition and returns the raw response text, leaving parsing to
 * the caller. start fills in the competition id from the request, the saved default or the first
 * competition from GetCompetitionsWorker, and getUrl formats it into the endpoint.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.model.Competition;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.StringIds;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import java.util.ArrayList;

import org.json.JSONObject;

public class GetMyRankAndScoreCompetitionWorker extends GCJsonObjectWorker {
    private static final String URL = "mobile/1/competitions/%1$s/my_rank";

    public GetMyRankAndScoreCompetitionWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle start(Bundle bP) {
        // fall back to the saved default competition, then to the first one from the server
        String competitionId = bP.getString("competition_id");
        if (competitionId == null)
            competitionId = UserPrefs.getDefaultCompId(mContext);
        // This path is taken only when no id came with the request or from UserPrefs. The first
        // competition found is saved as the default for later calls.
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
        // Always returns a Bundle: it is empty for a null body and otherwise holds json.toString()
        // under "result", so callers must check for the key rather than for null.
        final Bundle result = new Bundle();
        if (json != null) {
            result.putString("result", json.toString());
        }
        return result;
    }

    @Override
    public String getUrl(Bundle bP) {
        final String competitionId = bP.getString("competition_id");
        // For example, competition "c1" gives baseUrl + "mobile/1/competitions/c1/my_rank".
        return mContext.getString(StringIds.baseUrl) + String.format(URL, competitionId);
    }
}
