/*
 * Fetches the match list of one team. getUrl fills the request address with the team id and a
 * language, and parseJson turns each object in the reply's "flux" array into a Match and returns
 * the list with an index value.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.c.d;
import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTeamMatchs extends BaseJsonObjectWorker {

	private static final String GET_TEAM_MATCHS = "http://www.matchdata.example/gsmsoccerexp/list_match_by_team/%s/%s.ijson";

	private static final String INDEX = "index";
	private static final String FLUX = "flux";

	private Context mContext;

	public GetTeamMatchs(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public Bundle parseJson(JSONObject json, Bundle response) {
		Bundle bundle = new Bundle();
		try {
			int index = d.a(json, INDEX, -1);
			JSONArray array = json.getJSONArray(FLUX);
			ArrayList<Match> list = new ArrayList<Match>();
			for (int i = 0; i < array.length(); i++) {
				list.add(new Match(mContext, array.getJSONObject(i)));
			}
			// Both keys are put only after every entry has parsed, so any JSONException leaves the
			// returned Bundle empty.
			bundle.putInt("Index", index);
			bundle.putParcelableArrayList("result", list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bundle;
	}

	@Override
	public String getUrl(Bundle args) {
		// A missing "TeamId" reads as 0. Without a "lang" argument the device language code is
		// used, for example "fr" on a French locale.
		long teamId = args.getLong("TeamId");
		String lang = args.getString("lang");
		if (lang == null) {
			lang = Locale.getDefault().getLanguage();
		}
		return String.format(GET_TEAM_MATCHS, teamId, lang);
	}

}
