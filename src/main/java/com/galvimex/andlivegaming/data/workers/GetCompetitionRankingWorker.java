/*
 * Fetches the ranking of one competition as Rank objects; start resolves the competition id the
 * same way as the event workers, and getUrl always asks for a fixed first page.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.Competition;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCompetitionRankingWorker extends GCJsonObjectWorker {

	private final static String URL = "mobile/1/competitions/%1$s/ranking/_/pages/p%2$s/l%3$s";
    private final static String RANKS = "ranks";

	public GetCompetitionRankingWorker(Context context) {
		super(context);
	}


	@Override
	public Bundle start(Bundle params) {
        // Given id, else saved default, else the first competition from a synchronous fetch, which
        // becomes the saved default; if none is found, null goes into the URL.
        String compId = params.getString("competition_id");
        if (compId == null)
            compId = UserPrefs.getDefaultCompId(mContext);
		if (compId == null) {
			Bundle data = new GetCompetitionsWorker(mContext).start(new Bundle());
			if (data != null) {
				ArrayList<Competition> competitions = data.getParcelableArrayList("result");
				if (competitions != null && competitions.size() > 0) {
					compId = competitions.get(0).id;
                    UserPrefs.saveDefaultCompId(mContext, compId);
				}
			}

		}
        params.putString("competition_id", compId);
		return super.start(params);
	}

	@Override
	public Bundle parseJson(JSONObject result, Bundle params) {
        Bundle b;
        try {
			// Any failure, including an absent ranks array, makes the whole result null; entries
			// that are not objects are skipped.
			JSONArray eventsJSONArray = result.optJSONArray(RANKS);
            b = new Bundle();
            ArrayList<Rank> ranks = new ArrayList<Rank>();
			for (int i = 0; i < eventsJSONArray.length(); i++) {
				JSONObject gamerObj = eventsJSONArray.optJSONObject(i);
				if (gamerObj != null)
					ranks.add(new Rank(gamerObj));
			}
            b.putParcelableArrayList("result", ranks);
		} catch (Exception e) {
            b = null;
		}
		return b;
    }

	@Override
	public String getUrl(Bundle params) {
		String compId = params.getString("competition_id");
		// Page and limit are always p1 and l30: with competition id 42 the path ends in
		// competitions/42/ranking/_/pages/p1/l30.
		String url = mContext.getString(ColorResources.mobileBaseUrl) + String.format(URL, compId, "1", "30");
		return url;
	}
}
