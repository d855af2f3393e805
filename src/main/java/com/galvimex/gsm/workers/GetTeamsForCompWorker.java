/*
 * Fetches the teams of one competition. getUrl builds the address from the competition id and
 * language, and parseJson reads the reply text's "flux" array into Team objects listed under
 * "result".
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.Team;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTeamsForCompWorker extends BaseWorker {

	private static final String URL_TEAM = "http://www.matchdata.example/gsmsoccerexp/list_team_by_comp/%1$d/0/%2$s.ijson";

	private static final String FLUX = "flux";

	public GetTeamsForCompWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String response, Bundle bundle) {
		Bundle res = new Bundle();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);
			// When "flux" is missing, getJSONArray throws and the catch returns an empty Bundle.
			JSONArray array = jsonObject.getJSONArray(FLUX);

			if (array != null) {
				ArrayList<Team> messiList = new ArrayList<Team>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.optJSONObject(i);
					messiList.add(new Team(object));
				}
				res.putParcelableArrayList("result", messiList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public String getUrl(Bundle args) {
		long compId = args.getLong("CompetitionId");
		// A missing "CompetitionId" reads as 0. An empty or missing "lang" falls back to the
		// device language code.
		String lang = TextUtils.isEmpty(args.getString("lang")) ? Locale.getDefault().getLanguage() : args.getString("lang");
		return String.format(Locale.US, URL_TEAM, compId, lang);
	}

}
