/*
 * Fetches a match's text events and prepares them for a minute-by-minute timeline. parseJson
 * parses the "flux" array into GameEvents stored under "result" and records the latest event time
 * as "MaxTime". It maps each minute below that time to the index of the nearest event. It also
 * stores each team's events under that team's id as a string.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.GameEvent;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLiveTimelineWorker extends BaseWorker {

	private static final String GET_MATCH_TIMELINE = "http://www.scoresfeed.example/gsmsoccerexp/get_text_events/%d/%s/1.ijson";

	private static final String FLUX = "flux";

	public GetLiveTimelineWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(final String response, final Bundle bundleIn) {
		final Bundle bundleOut = new Bundle();
        try {
        	final JSONObject json = new JSONObject(response);
            final JSONArray jArray = json.getJSONArray(FLUX);
            
            final ArrayList<GameEvent> results = new ArrayList<GameEvent>();
            for (int i = 0; i < jArray.length(); ++i) {
            	final JSONObject temp = jArray.getJSONObject(i);
                results.add(new GameEvent(temp));
            }
        	bundleOut.putParcelableArrayList("result", results);

            // max starts at 0, so an empty list, or one whose times are all zero or below, leaves
            // MaxTime at 0 and writes no minute keys.
            int max = 0;
        	final ArrayList<Long> teamsIds = new ArrayList<Long>();
        	for (final GameEvent event : results) {
        		if (max < event.minutes + event.extraMinutes) {
        			max = event.minutes + event.extraMinutes;
        		}
        		// Team ids are kept once each, in order of first appearance, and -1 is skipped.
        		if (!teamsIds.contains(event.teamId) && event.teamId != -1) {
        			teamsIds.add(event.teamId);
        		}
        	}
        	
        	bundleOut.putInt("MaxTime", max);
        	
        	// for each minute, store the index of the closest event
        	for (int i = 0; i < max; ++i) {
        		int idxToTake = -1;
        		// Because value starts at max, an event exactly max minutes away is not taken. So
        		// minute 0 finds nothing when every event is at max.
        		int value = max;
        		// Scanning from the last event with a strict less-than means that on a tie the
        		// later event in the list wins. Example with events at 10 and 45 minutes (max 45):
        		// minute 20 is 10 away from the first event and 25 away from the second, so key
        		// "20" gets index 0.
        		for (int j = results.size() - 1; j >= 0; --j) {
        			final GameEvent match = results.get(j);
        			if (Math.abs((match.minutes + match.extraMinutes) - i) < value) {
        				value = Math.abs((match.minutes + match.extraMinutes) - i);
        				idxToTake = j;
        			}
        		}
        		if (idxToTake != -1) {
        			bundleOut.putInt(String.valueOf(i), idxToTake);
        		} else {
        			Log.d("ALERTES______", "Error with idx of item");
        		}
        	}

        	for (final long id : teamsIds) {
        		if (id != -1) {
    	        	final ArrayList<GameEvent> temps = new ArrayList<GameEvent>();
    	        	for (final GameEvent event : results) {
    	        		if (event.teamId == id) {
    	        			temps.add(event);
    	        		}
    	        	}
    	        	bundleOut.putParcelableArrayList(String.valueOf(id), temps);
        		}
        	}
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return bundleOut;
	}

	@Override
	public String getUrl(final Bundle bundle) {
		final long id = bundle.getLong("MatchId");
		return String.format(Locale.US, GET_MATCH_TIMELINE, id, Locale.getDefault().getLanguage());

	}

}
