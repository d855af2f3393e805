/*
 * Fetches the first page of a private league's ranking and returns it as a list of Rank objects
 * under "result". The league id comes from the "id" extra.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankingPrivateLeagueWorker extends GCJsonObjectWorker {

	private static final String URL = "mobile/1/private_leagues/%1$s/ranking/_/pages/p%2$s/l%3$s";
	private static final String RANKS = "ranks";

	public RankingPrivateLeagueWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject jsonObject, Bundle extras) {
		Bundle result = null;

		if (jsonObject != null) {

			JSONArray jsonRanks = jsonObject.optJSONArray(RANKS);

			// A null reply gives null, but any other reply always yields a "result" list, which is
			// empty when "ranks" is absent.
			result = new Bundle();

			ArrayList<Rank> ranks = new ArrayList<Rank>();

			if (jsonRanks !=  null) {
				JSONObject jsonRank;
				int i = 0;
				while (i < jsonRanks.length()) {
					jsonRank = jsonRanks.optJSONObject(i);
					if (jsonRank != null) {
						ranks.add(new Rank(jsonRank));
					}
					++i;
				}
			}

			result.putParcelableArrayList("result", ranks);
		}

		return result;
	}

	@Override
	public String getUrl(Bundle extras) {
		String leagueId = extras.getString("id");
		// Paging is fixed at page "1" and number "30", so the path ends in /pages/p1/l30 and no
		// other page is requested here.
		String page = "1";
		String number = "30";
		return mContext.getString(ColorResources.BASE_URL) + String.format(URL, leagueId, page, number);
	}

}
