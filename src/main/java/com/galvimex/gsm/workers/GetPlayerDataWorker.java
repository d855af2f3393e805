/*
 * Fetches a player's career sheet and parses its "flux" object into one Player, stored under
 * "result" in the caller's bundle. getUrl fills in the player id and a language code, and
 * parseJson builds the Player with the worker's context.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.Player;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayerDataWorker extends BaseWorker {
    private final String URL = "http://www.scoredata.example/gsmsoccerexp/player_sheet_career/%1$d/%2$s.ijson";
    private final String FLUX = "flux";

    public GetPlayerDataWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String jsonString, Bundle bundle) {
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONObject jsonPlayer = json.optJSONObject(FLUX);
            // Without "flux" the bundle is returned as passed in, with no "result" key.
            if (jsonPlayer != null) {
                Player player = new Player(mContext, jsonPlayer);
                bundle.putParcelable("result", player);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        // An empty or missing "lang" falls back to the device's default language code, e.g. "fr".
        String language = !TextUtils.isEmpty(bundle.getString("lang")) ? bundle.getString("lang") : Locale.getDefault().getLanguage();
        // Locale.US keeps the %1$d player id in ASCII digits whatever the device locale is.
        return String.format(Locale.US, URL, bundle.getLong("playerId"), language);
    }

}
