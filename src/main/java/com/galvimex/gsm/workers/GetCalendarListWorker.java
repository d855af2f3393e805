/*
 * Fetches the competitions preferred for an app and turns each element of the "flux" array into a
 * CompetitionsByApps, returned under "result" in the caller's Bundle. The URL needs only the app
 * id and the device language.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.CompetitionsByApps;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCalendarListWorker extends BaseWorker {

    private static final String URL_LIST = "http://www.fanfeed.example/gsmsoccerexp/list_pref_comp_by_apps/%d/%s.ijson";

    private static final String FLUX = "flux";

    public GetCalendarListWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String txt, Bundle bundle) {
        ArrayList<CompetitionsByApps> competitions = new ArrayList<CompetitionsByApps>();

        try {
            JSONObject jsonObject = new JSONObject(txt);
            JSONArray jsonArray = jsonObject.optJSONArray(FLUX);

            for (int i2 = 0, length = jsonArray.length(); i2 < length; i2++) {
                competitions.add(new CompetitionsByApps(jsonArray.optJSONObject(i2)));
            }

            bundle.putParcelableArrayList("result", competitions);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error, "result" is set to null rather than to an empty list, so code
            // reading it has to check for null.
            bundle.putParcelableArrayList("result", null);
        }

        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        String lang = Locale.getDefault().getLanguage();
        // -1 is used only when no Bundle is given. A Bundle without the key yields 0.
        int apps = -1;
        if (bundle != null) {
            apps = bundle.getInt("GsmAppIdapp");

        }
        // The language always comes from the device locale and never from the request.
        return String.format(Locale.US, URL_LIST, apps, lang);
    }

}
