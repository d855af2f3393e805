/*
 * Requests a player's career sheet and keeps only the "main" array inside its "flux" object. Each
 * entry of that array is split into parallel "labels" and "values" string lists, which are written
 * into the caller's bundle. getUrl builds the request from "playerId" and a language code, falling
 * back to the device language when "lang" is empty.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPlayerDetailsWorker extends BaseJsonObjectWorker {
    private final String URL = "http://www.scoredata.example/gsmsoccerexp/player_sheet_career/%1$d/%2$s.ijson";
    private final String FLUX = "flux";
    private static final String MAIN2 = "main";


    public GetPlayerDetailsWorker(Context mContext) {
        super(mContext);
    }

    @Override
    public String getUrl(Bundle bundle) {
        String language = !TextUtils.isEmpty(bundle.getString("lang")) ? bundle.getString("lang") : Locale.getDefault().getLanguage();
        return String.format(Locale.US, URL, bundle.getLong("playerId"), language);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bundle) {
        int i;

        JSONObject jsonFlux = json.optJSONObject(FLUX);
        JSONArray jsonMain = jsonFlux.optJSONArray(MAIN2);
        // When "main" is missing or empty, neither list is put, and the bundle comes back as
        // passed in.
        if (jsonMain != null && jsonMain.length() != 0) {

            ArrayList<String> labels = new ArrayList<String>();
            ArrayList<String> values = new ArrayList<String>();

            for (i = 0; i < jsonMain.length(); i++) {
                // An entry that is not an array throws here and is skipped. The label is added
                // before the value is read, so an entry with only one item adds a label with no
                // matching value.
                try {
                    labels.add(jsonMain.optJSONArray(i).getString(0));
                    values.add(jsonMain.optJSONArray(i).getString(1));
                } catch (Exception e) {
                }
            }

            // For example, [["Age","25"],["Height","180"]] gives labels ["Age","Height"] and
            // values ["25","180"].
            bundle.putStringArrayList("values", values);
            bundle.putStringArrayList("labels", labels);
        }


        return bundle;
    }

}
