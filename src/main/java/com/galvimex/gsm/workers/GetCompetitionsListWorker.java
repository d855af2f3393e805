/*
 * Fetches an app's competitions grouped under index names and returns them both per group and as
 * one flat list. getUrl fills in the app id and the language, falling back to a resource value and
 * to the device language. parseJson reads the ordered "index" names, then the "flux" array for
 * each name, and builds Competition objects from its elements.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.GsmResourceIds;
import com.galvimex.gsm.model.Competition;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCompetitionsListWorker extends BaseJsonObjectWorker {

    private static final String GET_COMP_LIST = "http://www.fanfeed.example/gsmsoccerexp/list_comp_by_app/%s/%s/1/1.ijson";

    private static final String INDEX = "index";
    private static final String FLUX = "flux";

    public GetCompetitionsListWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject jsonObj, Bundle bundle) {
        Bundle params = new Bundle();

        try {
            JSONArray indexJSonArray = jsonObj.getJSONArray(INDEX);
            JSONObject fluxJSonArray = jsonObj.getJSONObject(FLUX);


            // The names are collected first so the group order can be returned under "Indexes" and
            // reused as keys.
            ArrayList<String> indexStrings = new ArrayList<String>();

            for (int i = 0; i < indexJSonArray.length(); i++) {
                indexStrings.add(indexJSonArray.getString(i));
            }

            ArrayList<Competition> allComp = new ArrayList<Competition>();
            // For each index there are a list of competition
            for (String indexString : indexStrings) {
                ArrayList<Competition> comps = new ArrayList<Competition>();
                // getJSONArray throws when an index name has no array, which abandons the rest of
                // the parse.
                JSONArray compJsonarray = fluxJSonArray.getJSONArray(indexString);

                JSONObject jsonI;

                // Loop for each element in the flux
                for (int i = 0; i < compJsonarray.length(); i++) {
                    jsonI = compJsonarray.getJSONObject(i);
                    Competition comp = new Competition(jsonI);
                    comps.add(comp);
                    // Each competition goes both into its group and into the flat list. Example:
                    // index ["A","B"] with two entries and one entry gives "A" holding 2, "B"
                    // holding 1, and "result" holding all 3 in that order.
                    allComp.add(comp);
                }

                params.putParcelableArrayList(indexString, comps);
            }

            // These two keys are written last, so a JSON error leaves out "Indexes" and "result"
            // while any group keys already written remain.
            params.putStringArrayList("Indexes", indexStrings);
            params.putParcelableArrayList("result", allComp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    @Override
    public String getUrl(Bundle bundle) {
        long appsId = bundle.getLong("AppsId", -1);
        String lang;
        if (appsId == -1) {
            // The resource string has to parse as a long, otherwise Long.parseLong throws.
            appsId = Long.parseLong(mContext.getResources().getString(GsmResourceIds.defaultAppsId));
        }
        if (TextUtils.isEmpty(bundle.getString("lang"))) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = bundle.getString("lang");
        }
        // No locale is passed here, so the numbers are formatted with the device default.
        return String.format(GET_COMP_LIST, appsId, lang);
    }

}
