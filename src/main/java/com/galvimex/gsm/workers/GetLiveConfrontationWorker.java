/*
 * Fetches the head-to-head record of two teams and parses it into two header objects plus a list
 * of table rows. getUrl reads the team ids from the LiveHeader stored under "MatchHeader" in the
 * request bundle. parseJson reads the "events" and "table" arrays of the "flux" object and returns
 * its results in a new Bundle.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.ConfrontationTabRow;
import com.galvimex.gsm.model.LiveHeader;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLiveConfrontationWorker extends BaseWorker {

	private static final String URL = "http://www.scoresfeed.example/gsmsoccerexp/get_team_head_to_head/%d/%d/1/%s.ijson";

	private static final String FLUX = "flux";
	private static final String EVENTS = "events";
	private static final String TABLE = "table";

	public GetLiveConfrontationWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(final String response, final Bundle bundleIn) {
		final Bundle bundleOut = new Bundle();
		try {
			final ArrayList<LiveHeader> liveHeaders = new ArrayList<LiveHeader>();
			final ArrayList<ConfrontationTabRow> tabs = new ArrayList<ConfrontationTabRow>();
			JSONObject json = new JSONObject(response);
			final JSONObject temp = json.getJSONObject(FLUX);
			final JSONArray events = temp.getJSONArray(EVENTS);
			final JSONArray table = temp.getJSONArray(TABLE);
			
			// The first two entries of events become the two headers. With fewer than two entries
			// getJSONObject throws, and the catch returns the Bundle without either list.
			liveHeaders.add(new LiveHeader(events.getJSONObject(0)));
			liveHeaders.add(new LiveHeader(events.getJSONObject(1)));	
			for (int i = 0; i < table.length(); ++i) {
				tabs.add(new ConfrontationTabRow(table.getJSONObject(i)));
			}
			bundleOut.putParcelableArrayList("MatchHeader", liveHeaders);
			bundleOut.putParcelableArrayList("tabConfrontation", tabs);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bundleOut;
	}

	@Override
	public String getUrl(final Bundle bundle) {
		final LiveHeader header = (LiveHeader) bundle.getParcelable("MatchHeader");
		// Locale.US keeps the ids in ASCII digits. The last path segment is the device language
		// code, such as "en".
		return String.format(Locale.US, URL, header.teamAId, header.teamBId, Locale.getDefault().getLanguage());
	}

}
