/*
 * Fetches a gamer's trophies and turns the JSON reply into a list of Trophy objects. getUrl builds
 * the request from a gamer id and a language code. parseJson reads the reply's "trophies" array
 * into the "result" key of the Bundle it returns.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.Trophy;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.data.helpers.LanguagePrefs;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetUserTrophiesWorker extends GCJsonObjectWorker {

    /**
     * Two positional placeholders, the gamer id and then the language code, are filled in and
     * appended to the base URL string resource.
     */
    private static final String URL = "mobile/1/gamers/%1$s/trophies?lang=%2$s";
    private static final String TROPHIES = "trophies";

    public GetUserTrophiesWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject jsonObject, Bundle extras) {
        // Stays null when the reply object is null. A reply without a "trophies" array gives an
        // empty Bundle with no "result" key.
        Bundle result = null;

        if (jsonObject != null) {

            JSONArray jsonTrophies = jsonObject.optJSONArray(TROPHIES);

            result = new Bundle();

            ArrayList<Trophy> trophies = new ArrayList<Trophy>();

            if (jsonTrophies !=  null) {
                int i = 0;
                JSONObject jsonTrophie;
                while (i < jsonTrophies.length()) {
                    jsonTrophie = jsonTrophies.optJSONObject(i);
                    // Array entries that are not JSON objects are skipped, so one bad entry does
                    // not fail the whole parse.
                    if (jsonTrophie != null) {
                        trophies.add(new Trophy(jsonTrophie));
                    }
                    ++i;
                }
                result.putParcelableArrayList("result", trophies);
            }
        }

        return result;
    }

    @Override
    public String getUrl(Bundle extras) {
        // Falls back to the saved user's id when the caller names no gamer, so the same worker
        // serves both the user's own trophies and another gamer's.
        String playerId = extras.getString("gc_gamer_id");

        if (playerId == null) {
            playerId = UserPrefs.getUserId(mContext);
        }

        // A missing or empty saved language falls back to the device locale's language code, for
        // example "fr" for a French locale.
        String lang = LanguagePrefs.getSavedLanguage(mContext);
        if(lang == null || lang.length() <= 0) {
            lang = Locale.getDefault().getLanguage();
            return mContext.getString(ColorResources.BASE_URL) + String.format(URL, playerId, lang);
        }
        return mContext.getString(ColorResources.BASE_URL) + String.format(URL, playerId, lang);

    }

}
