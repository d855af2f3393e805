/*
 * Parses matches grouped by gameweek. Each "index" name becomes a key in the caller's Bundle,
 * holding that gameweek's list of Match objects, and the ordered names go under "Indexes". The URL
 * is formed from the competition id and the language given in the request.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.c.d;
import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetListMatchByGameweekWorker extends BaseWorker {

	private static final String URL_CAL = "http://www.fanfeed.example/gsmsoccerexp/list_match_by_gameweek/%s/%s/0.ijson";// GsmCompId/Lang
	
	private static final String INDEX = "index";
	private static final String FLUX = "flux";
	private static final String CURRENT = "current";
	
	private Context mContext;
	
	public GetListMatchByGameweekWorker(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public Bundle parseJson(String txt, Bundle bundle) {
		try {
			
			JSONObject jsonObject = new JSONObject(txt);
			JSONArray indexArray = jsonObject.optJSONArray(INDEX);
			JSONObject fluxArray = jsonObject.optJSONObject(FLUX);
			
			ArrayList<String> indexStrings = new ArrayList<String>();
			
			String idx;
			ArrayList<Match> matchesList;
			JSONArray arrayJson;
			
			for (int i = 0, length = indexArray.length(); i < length; i++) {
				
				idx = indexArray.optString(i);
				indexStrings.add(idx);
				matchesList = new ArrayList<Match>();
				arrayJson = fluxArray.optJSONArray(idx);
				for (int i2 = 0, length2 = arrayJson.length(); i2 < length2; i2++) {
					matchesList.add(new Match(mContext, arrayJson.getJSONObject(i2)));
				}
				// Group keys go straight into the caller's Bundle, so they sit beside any keys it
				// already holds and replace one that has the same name.
				bundle.putParcelableArrayList(idx, matchesList);
				
			}
			// This line is reached only when every gameweek parses. After an error, the groups
			// stored so far remain but this ordered list is missing.
			bundle.putStringArrayList("Indexes", indexStrings);

			// The value is stored under "selected_index", the same key the rounds, results and
			// team calendar workers also write.
			bundle.putInt("selected_index", d.a(jsonObject,CURRENT,-1));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return bundle;
	}

	@Override
	public String getUrl(Bundle arg0) {
		// The language must come with the request; unlike the rounds and competitions workers,
		// there is no fallback to the device language.
		String lang = arg0.getString("lang");
		// No locale is passed here, so the numbers are formatted with the device default.
		return String.format(URL_CAL, arg0.getLong("CompetitionId"), lang);
	}

}
