/*
 * Lists the available competitions in the chosen language as Competition objects; the event and
 * ranking workers also run it synchronously to pick a default competition when none is known.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.Competition;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.data.helpers.LanguagePrefs;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCompetitionsWorker extends GCJsonObjectWorker {

	//mobile/1/competitions
	private final static String URL = "mobile/1/competitions?lang=%s";
    private final static String COMPETITIONS = "competitions";

	public GetCompetitionsWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject result, Bundle params) {
        Bundle b;
        try {
			// Unlike the event workers, an absent competitions array is tolerated and gives an
			// empty list; only other exceptions return null.
			JSONArray contests = result.optJSONArray(COMPETITIONS);
            b = new Bundle();
            ArrayList<Competition> ranks = new ArrayList<Competition>();
			if (contests != null) {
				for (int i = 0; i < contests.length(); i++) {
					JSONObject gamerObj = contests.optJSONObject(i);
					if (gamerObj != null)
						ranks.add(new Competition(gamerObj));
				}
			}
            b.putParcelableArrayList("result", ranks);
		} catch (Exception e) {
            b = null;
		}
		return b;
    }

	@Override
	public String getUrl(Bundle params) {
		// The saved language goes into the query, else the device locale's language code; with
		// nothing saved on an English device the path ends in competitions?lang=en.
		String lang = LanguagePrefs.getSavedLanguage(mContext);
		String url = null;
		if (lang != null && lang.length() > 0) {
			url = mContext.getString(ColorResources.mobileBaseUrl) + String.format(URL, lang);
		} else {
			url = mContext.getString(ColorResources.mobileBaseUrl) + String.format(URL, Locale.getDefault().getLanguage());
		}
		return url;
	}

}
