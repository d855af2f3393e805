/*
 * Fetches a team's members grouped by section. getUrl builds the address from the team id and
 * language. parseJson reads the reply text: its "index" array lists section keys, and its "flux"
 * object maps each key to an array of players.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.GsmResourceIds;
import com.galvimex.gsm.model.Player;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTeamMemberWorker extends BaseWorker {

	private static final String URL_TEAM = "http://www.matchdata.example/gsmsoccerexp/list_team_members/%1$d/%2$s.ijson";

	private static final String INDEX = "index";
	private static final String FLUX = "flux";

	public GetTeamMemberWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String response, Bundle bundle) {
		Bundle res = new Bundle();
		try {
			ArrayList<String> Indexes = new ArrayList<String>();
			JSONObject result;
			result = new JSONObject(response);
			JSONArray index = result.getJSONArray(INDEX);
			JSONObject flux = result.getJSONObject(FLUX);
			// For each key, taken in "index" order, the players under that key in "flux" become a
			// list stored in the result under the same key. "Indexes" keeps the keys in that order
			// so callers can walk the groups.
			if (index != null) {
				for (int i = 0; i < index.length(); i++) {
					String key = index.getString(i);
					Indexes.add(key);
					ArrayList<Player> list = new ArrayList<Player>();
					// getJSONArray throws if "flux" has no array for a listed key. The catch then
					// returns the groups stored so far, without "Indexes", which is only put after
					// the loop.
					JSONArray datas = flux.getJSONArray(key);
					for (int j = 0; j < datas.length(); j++) {
						list.add(new Player(mContext, datas.getJSONObject(j)));
					}
					res.putParcelableArrayList(key, list);
				}
				res.putStringArrayList("Indexes", Indexes);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public String getUrl(Bundle args) {
		// -1 marks a missing id. The default team id then comes from a string resource, parsed as
		// a long.
		long teamId = args.getLong("TeamId", -1);
		if (teamId == -1) teamId = Long.parseLong(mContext.getString(GsmResourceIds.defaultTeamId));
		String lang = TextUtils.isEmpty(args.getString("lang")) ? Locale.getDefault().getLanguage() : args.getString("lang");
		// Locale.US keeps %1$d in ASCII digits whatever the device locale. An empty or missing
		// "lang" falls back to the device language.
		return String.format(Locale.US, URL_TEAM, teamId, lang);
	}
}
