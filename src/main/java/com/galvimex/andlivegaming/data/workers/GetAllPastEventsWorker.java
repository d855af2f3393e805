/*
 * Fetches a gamer's past events for one competition in a chosen language: start resolves the
 * competition id, getUrl puts gamer, competition and language into the path, and parseJson keeps
 * only events with a provider id.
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
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAllPastEventsWorker extends GCJsonObjectWorker {

	private final static String URL = "mobile/1/gamers/%1$s/competitions/%2$s/events/_/past_events?lang=%3$s";
    private final static String EVENTS = "events";

	public GetAllPastEventsWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle start(Bundle params) {
        // The competition id comes from the caller, else the saved default, else the first
        // competition fetched synchronously through GetCompetitionsWorker, which is saved so later
        // calls skip that extra request.
        String compId = params.getString("competition_id");
        if (compId == null)
            compId = UserPrefs.getDefaultCompId(mContext);
		if (compId == null) {
			Bundle bundle = new GetCompetitionsWorker(mContext).start(new Bundle());
			if (bundle != null) {
				ArrayList<Competition> competitions = bundle.getParcelableArrayList("result");
				if (competitions != null && competitions.size() > 0) {
					compId = competitions.get(0).id;
                    UserPrefs.saveDefaultCompId(mContext, compId);
				}
			}

		}
        // The resolved id, still null if no competition was found, goes back into params because
        // getUrl reads it from there.
        params.putString("competition_id", compId);
		return super.start(params);
	}

	@Override
	public Bundle parseJson(JSONObject result, Bundle params) {
        Bundle bundle;
        try {
			// If the events array is absent, optJSONArray returns null and the length call throws,
			// so the catch returns a null bundle instead of an empty list.
			JSONArray eventsJSONArray = result.optJSONArray(EVENTS);
            bundle = new Bundle();
            ArrayList<Event> events = new ArrayList<Event>();
			for (int i = 0; i < eventsJSONArray.length(); i++) {
				JSONObject gamerObj = eventsJSONArray.optJSONObject(i);
				if (gamerObj != null) {
					Event event = new Event(gamerObj);
					// The literal text "null" is treated the same as a null or empty provider id.
					if (event.providerId != null && event.providerId.length() > 0 && !event.providerId.equals("null")) {
						events.add(event);
					}
				}
			}

            bundle.putParcelableArrayList("result", events);
		} catch (Exception e) {
            bundle = null;
		}

        return bundle;
    }

	@Override
	public String getUrl(Bundle params) {
		String compId = params.getString("competition_id");
		String gamerId = params.getString("gc_gamer_id");

		// A gamer id in the args wins; otherwise the signed-in user's id is used.
		if (gamerId == null)
			gamerId = UserPrefs.getUserId(mContext);

		String lang = LanguagePrefs.getSavedLanguage(mContext);
		String url = null;
		// The saved language wins; an unset or empty one falls back to the device language, so
		// with nothing saved on a French-locale device the query ends in lang=fr.
		if (lang != null && lang.length() > 0) {
			url = mContext.getString(ColorResources.mobileBaseUrl) + String.format(URL, gamerId, compId, lang);
		} else {
			url = mContext.getString(ColorResources.mobileBaseUrl) + String.format(URL, gamerId, compId, Locale.getDefault().getLanguage());
		}
		return url;
	}
}
