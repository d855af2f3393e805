/*
 * Fetches the current live match list for one app id and language and groups the matches by the
 * categories the feed names. The "index" array lists the category keys. For each key, the array of
 * the same name under "flux" is turned into Match objects, stored in the output under that key.
 * The key list itself is stored under "Indexes", so callers can read the lists back in feed order.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLiveMatchsListWorker extends BaseJsonObjectWorker {
	
	private static final String result = "{\"index\":[\"live\",\"upcoming\"],\"flux\":{\"live\":[{\"id\":\"460\",\"fk_status_id\":\"6\",\"datetime_utc\":\"1341360000\",\"is_live\":true,\"part_a1_name\":\"Guarani\",\"part_b1_name\":\"Ipatinga\",\"part_a1_id\":\"27\",\"part_b1_id\":\"34\",\"full_score_a\":0,\"full_score_b\":3,\"winner_id\":null,\"winner_status\":null,\"a1_has_pic\":true,\"b1_has_pic\":true,\"event_period\":null,\"minutes\":42,\"minutes_extra\":null,\"comp_name\":\"Serie B\",\"season_name\":\"2012\"},{\"id\":\"23184\",\"fk_status_id\":\"6\",\"datetime_utc\":\"1341360000\",\"is_live\":true,\"part_a1_name\":\"Vitoria\",\"part_b1_name\":\"Athletico-PR\",\"part_a1_id\":\"27\",\"part_b1_id\":\"34\",\"full_score_a\":1,\"full_score_b\":1,\"winner_id\":null,\"winner_status\":null,\"a1_has_pic\":true,\"b1_has_pic\":true,\"event_period\":null,\"minutes\":32,\"minutes_extra\":null,\"comp_name\":\"Serie B\",\"season_name\":\"2013\"},{\"id\":\"23176\",\"fk_status_id\":\"6\",\"datetime_utc\":\"1341360000\",\"is_live\":true,\"part_a1_name\":\"Ponte presa\",\"part_b1_name\":\"Athletico-Pr\",\"part_a1_id\":\"27\",\"part_b1_id\":\"34\",\"full_score_a\":1,\"full_score_b\":4,\"winner_id\":null,\"winner_status\":null,\"a1_has_pic\":true,\"b1_has_pic\":true,\"event_period\":null,\"minutes\":67,\"minutes_extra\":null,\"comp_name\":\"Serie B\",\"season_name\":\"2013\"}],\"upcoming\":[{\"id\":\"461\",\"fk_status_id\":\"1\",\"datetime_utc\":\"1341360000\",\"is_live\":false,\"part_a1_name\":\"Guaratinguet\u00e1\",\"part_b1_name\":\"S\u00e3o Caetano\",\"part_a1_id\":\"40\",\"part_b1_id\":\"25\",\"full_score_a\":null,\"full_score_b\":null,\"winner_id\":null,\"winner_status\":null,\"a1_has_pic\":true,\"b1_has_pic\":true,\"event_period\":null,\"minutes\":null,\"minutes_extra\":null,\"comp_name\":\"Serie B\",\"season_name\":\"2012\"}]},\"Iphone\":null}";

	private static final String GET_CURRENT_LIVE = "http://www.scoresfeed.example/gsmsoccerexp/get_live_match_list/%1$s/%2$s.ijson";
	
	/**
	 * Kept because each Match is built with a Context.
	 */
	private Context mContext;
	
	public GetLiveMatchsListWorker(Context context) {
		super(context);
		mContext = context;
	}

	private static final String INDEX = "index"; // [live, upcoming]
	private static final String FLUX = "flux"; 
	
	@Override
	public Bundle parseJson(final JSONObject response, final Bundle bundleIn) {
		
		// A new Bundle is built, so the request bundle is left unchanged.
		Bundle output = new Bundle();
        try {
			// With the feed's index ["live","upcoming"], the output holds a "live" list, an
			// "upcoming" list and "Indexes" = ["live","upcoming"].
			final JSONArray index = response.getJSONArray(INDEX);
			final JSONObject flux = response.getJSONObject(FLUX);
        
			final ArrayList<String> indexes = new ArrayList<String>();
			for (int i = 0; i < index.length(); ++i) {
				indexes.add(index.getString(i));
			}
			for (final String typeMatch : indexes) {
				final ArrayList<Match> outputMatches = new ArrayList<Match>();
				// A key in index with no matching array under flux throws here. The catch then
				// returns whatever lists were stored for earlier keys, without "Indexes".
				final JSONArray jArrayMatches = flux.getJSONArray(typeMatch);
				for (int i = 0; i < jArrayMatches.length(); ++i) {
					final Match match = new Match(mContext, jArrayMatches.getJSONObject(i));
					outputMatches.add(match);
				}
				// Every key gets a list, even one that is empty because the feed's array is empty.
				output.putParcelableArrayList(typeMatch, outputMatches);
			}
			output.putStringArrayList("Indexes", indexes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    	return output;
	}
	
	@Override
	public String getUrl(Bundle bundle) {
		final String lang = bundle.getString("lang");
		// The first placeholder receives "AppsId" as a long, which %s prints in decimal. The
		// second is the "lang" string from the bundle.
		return String.format(GET_CURRENT_LIVE, bundle.getLong("AppsId"), lang);
	}
	
}
