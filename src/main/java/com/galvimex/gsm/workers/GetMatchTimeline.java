/*
 * Fetches a match timeline and splits its events by side. parseJson turns each entry of the "flux"
 * array into a TimelineEvent and keeps all of them in feed order under "result". Events with
 * isHome go under "Team1" and all others under "Team2". getUrl builds the path from the match id,
 * a language and a 0/1 flag.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.TimelineEvent;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMatchTimeline extends BaseWorker {

	private static final String GET_MATCH_TIMELINE = "http://www.scoresfeed.example/gsmsoccerexp/match_sheet_timeline/%s/%s/%s.ijson";

	private static final String FLUX = "flux";

	public GetMatchTimeline(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(final String response, final Bundle bundleIn) {
		final Bundle bundleOut = new Bundle();
    	try {
        	final JSONObject json = (new JSONObject(response));
            // A response without a "flux" array throws here, and the returned Bundle holds none of
            // the three lists.
            final JSONArray jArray = json.getJSONArray(FLUX);
            
            final ArrayList<TimelineEvent> results = new ArrayList<TimelineEvent>();
            final ArrayList<TimelineEvent> homes = new ArrayList<TimelineEvent>();
            final ArrayList<TimelineEvent> aways = new ArrayList<TimelineEvent>();
            for (int i = 0; i < jArray.length(); ++i) {
            	final JSONObject temp = jArray.getJSONObject(i);
            	final TimelineEvent event = new TimelineEvent(temp);
                results.add(event);
                if (event.isHome) {
                	homes.add(event);
                } else {
                	aways.add(event);
                }
            }
            bundleOut.putParcelableArrayList("Team1", homes);
            bundleOut.putParcelableArrayList("Team2", aways);
            bundleOut.putParcelableArrayList("result", results);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    	
        return bundleOut;
	}

	@Override
	public String getUrl(final Bundle bundle) {
		final long id = bundle.getLong("MatchId");
		String lang = bundle.getString("lang");
		// An absent or empty "lang" falls back to the device language code.
		if (TextUtils.isEmpty(lang)) {
			lang = Locale.getDefault().getLanguage();
		}
		// SHOW_TIME_EVENTS defaults to false, so the last path segment is 0 unless the caller sets
		// it; true gives 1.
		final boolean showTimeEvents = bundle.getBoolean("SHOW_TIME_EVENTS", false);
		return String.format(GET_MATCH_TIMELINE, id, lang,  showTimeEvents? 1 : 0);

	}

}
