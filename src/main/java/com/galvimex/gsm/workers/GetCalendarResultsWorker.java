/*
 * Loads a competition's results grouped by day, keeps the matches of every day, and picks out the
 * matches of the team given at construction. Each "index" key names a "flux" array that becomes
 * one CompetitionResults. Then, from the server's "selected_index" onward, matches involving the
 * team are collected together with their ids. The selected index is moved back by one when none of
 * the scanned days holds a match with status 2.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.CompetitionResults;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCalendarResultsWorker extends BaseWorker {

	private static final String URL_CALENDAR = "http://www.fanfeed.example/gsmsoccerexp/get_results_by_comp_order_days/%d/1/%s.ijson";
	
	private static final String INDEX = "index";
	private static final String FLUX = "flux";

	private Context mContext;
	
	/**
	 * The team whose matches are collected; it is compared against both participant ids of each
	 * match.
	 */
	private long mGsmTeamId;

	public GetCalendarResultsWorker(Context context, long gsmTeamId) {
		super(context);
		mContext = context;
		mGsmTeamId = gsmTeamId;
	}

	@Override
	public Bundle parseJson(String txt, Bundle bundle) {
		ArrayList<Match> matchs = new ArrayList<Match>();
		ArrayList<CompetitionResults> competitionsResults = new ArrayList<CompetitionResults>();
		ArrayList<Long> idsOfMatch = new ArrayList<Long>();
		try {
			JSONObject jsonObject = new JSONObject(txt);
			
			// getInt throws when the field is missing, so nothing at all is stored in that case.
			int selectedIndex = jsonObject.getInt("selected_index");
			
			JSONArray indexArray = jsonObject.optJSONArray(INDEX);
			JSONObject fluxArray = jsonObject.optJSONObject(FLUX);

			String idx;
			ArrayList<Match> results;
			JSONArray arrayJson;
			boolean matchToCome = true;

			for (int i = 0, length = indexArray.length(); i < length; i++) {

				idx = indexArray.optString(i);
				results = new ArrayList<Match>();
				arrayJson = fluxArray.optJSONArray(idx);
				for (int i2 = 0, length2 = arrayJson.length(); i2 < length2; i2++) {
					results.add(new Match(mContext, arrayJson.getJSONObject(i2)));
				}
				competitionsResults.add(new CompetitionResults(idx, results));
			}
			// Days before the selected index are never scanned, so their team matches and statuses
			// are ignored. If the selected index is at or past the number of days, this loop does
			// nothing.
			for (int i = selectedIndex; i < competitionsResults.size(); i++) {
				for(Match m : competitionsResults.get(i).matches) {
					if(m.partAId == mGsmTeamId || m.partBId == mGsmTeamId) {
						matchs.add(m);
						idsOfMatch.add(m.id);
					}
					// This check runs on every match of the scanned days, not only on the team's
					// matches.
					if(m.statusId == 2) {
						matchToCome = false;
					}
				}
			}

			bundle.putParcelableArrayList("result", competitionsResults);
			// The ids are copied into a primitive array because the Bundle stores long arrays, not
			// lists.
			long[] ids = new long[idsOfMatch.size()];
			for (int i = 0; i < idsOfMatch.size(); i++) {
				ids[i] = idsOfMatch.get(i);
			}
			bundle.putLongArray("matchsIds", ids);
			bundle.putParcelableArrayList("teamMatchs", matchs);
			// Example: with selected_index 5 and no status-2 match from day 5 on, 4 is stored; a
			// single such match keeps 5. With selected_index 0 the stored value can be -1.
			bundle.putInt("selected_index", matchToCome ? selectedIndex - 1 : selectedIndex);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bundle;
	}

	@Override
	public String getUrl(Bundle arg0) {
		long compId = arg0.getLong("CompetitionId");
		String lang = Locale.getDefault().getLanguage();
		// Locale.UK only fixes how the digits are formatted; the language segment still comes from
		// the device.
		return String.format(Locale.UK, URL_CALENDAR, compId, lang);
	}

}
