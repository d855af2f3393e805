/*
 * Fetches the current events of one competition in the chosen language and returns them sorted;
 * start fills in a competition id when the caller gave none, using the same lookup as the
 * past-events worker.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.Competition;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.data.helpers.LanguagePrefs;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCompetitionEventsWorker extends GCJsonObjectWorker {

	private final static String URL = "mobile/1/competitions/%1$s/events/_/currents?lang=%2$s";
    private final static String EVENTS = "events";

	public GetCompetitionEventsWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle start(Bundle params) {
        // Resolution order: given id, saved default, then the first competition from a synchronous
        // GetCompetitionsWorker call, which is saved as the default for next time.
        String compId = params.getString("competition_id");
        if (compId == null)
            compId = UserPrefs.getDefaultCompId(mContext);
		if (compId == null) {
			Bundle data = new GetCompetitionsWorker(mContext).start(new Bundle());
			if (data != null) {
				ArrayList<Competition> competitions = data.getParcelableArrayList("result");
				if (competitions != null && competitions.size() > 0) {
					compId = competitions.get(0).id;
                    UserPrefs.saveDefaultCompId(mContext, compId);
				}
			}

		}
        // getUrl reads competition_id from params, so the resolved value is stored before
        // super.start.
        params.putString("competition_id", compId);
		return super.start(params);
	}

	@Override
	public Bundle parseJson(JSONObject result, Bundle params) {
        Bundle b;
        try {
			// A missing events array throws on length and the catch yields null; entries that are
			// not objects are skipped.
			JSONArray events = result.optJSONArray(EVENTS);
            b = new Bundle();
            ArrayList<Event> eventsList = new ArrayList<Event>();
			for (int i = 0; i < events.length(); i++) {
				JSONObject gamerObj = events.optJSONObject(i);
				if (gamerObj != null)
					eventsList.add(new Event(gamerObj));
			}
			// Sorting follows Event's natural ordering, so the final order depends on its
			// compareTo.
			Collections.sort(eventsList);
            b.putParcelableArrayList("result", eventsList);
		} catch (Exception e) {
			b = null;
		}
		return b;
    }

	@Override
	public String getUrl(Bundle params) {
		String compId = params.getString("competition_id");
		String lang = LanguagePrefs.getSavedLanguage(mContext);
		String url = null;
		// The device locale's language is used only when no language is saved.
		if (lang != null && lang.length() > 0) {
			url = mContext.getString(ColorResources.mobileBaseUrl) + String.format(URL, compId, lang);
		} else {
			url = mContext.getString(ColorResources.mobileBaseUrl) + String.format(URL, compId, Locale.getDefault().getLanguage());
		}
		return url;
	}
}
