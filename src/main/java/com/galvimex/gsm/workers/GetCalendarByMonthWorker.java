/*
 * Builds the monthly team calendar URL from request extras and turns the JSON reply into match
 * lists grouped by date. parseJson walks the "index" array in order. Each entry names a key in the
 * "flux" object, and the array under that key becomes a list of Match objects stored under the
 * same key in a nested Bundle, while the keys themselves are collected in order. The nested
 * Bundle, the ordered key list and the server's current index are then written into the caller's
 * Bundle.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.SortOrder;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCalendarByMonthWorker extends BaseWorker {

    /**
     * getUrl fills the five path segments in this order: app id, team id, language, sort-order
     * ordinal and competition id.
     */
    private static final String URL_LIST = "http://www.fanfeed.example/gsmsoccerexp/team_monthly_calendar/%s/%s/%s/%s/%s.ijson";

    private static final String INDEX = "index";
    private static final String FLUX = "flux";
    private static final String CURRENT_INDEX = "current_index";

    /**
     * Each Match built in parseJson receives this Context.
     */
    private Context mContext;

    public GetCalendarByMonthWorker(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Bundle parseJson(String txt, Bundle bundle) {
        ArrayList<String> indexes = new ArrayList<String>();

        Bundle params = new Bundle();

        try {
            JSONObject jsonObject = new JSONObject(txt);

            JSONArray indexJSonArray = jsonObject.optJSONArray(INDEX);
            JSONObject competitionsJsonArray = jsonObject.optJSONObject(FLUX);

            String date;

            JSONArray arrayJson;

            for (int i = 0, length = indexJSonArray.length(); i < length; i++) {
                date = indexJSonArray.optString(i);
                indexes.add(date);

                ArrayList<Match> matches = new ArrayList<Match>();
                arrayJson = competitionsJsonArray.optJSONArray(date);
                for (int i2 = 0; i2 < arrayJson.length(); i2++) {
                    matches.add(new Match(mContext, arrayJson.optJSONObject(i2)));
                }

                params.putParcelableArrayList(date, matches);
            }

            // getInt throws when "current_index" is missing, which skips this key, but the lists
            // parsed so far are still stored below.
            bundle.putInt("Index", jsonObject.getInt(CURRENT_INDEX));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both keys are written even after a JSONException, so a parse error still gives the
        // caller whatever was parsed up to that point.
        bundle.putBundle("result", params);
        bundle.putStringArrayList("Indexes", indexes);

        return bundle;
    }

    @Override
    public String getUrl(Bundle arg0) {
        long compId = 0;
        long gsmTeamId = -1;
        String lang = Locale.getDefault().getLanguage();
        // These defaults apply only when no Bundle is passed. With a Bundle, each value comes from
        // its extra, and only CompetitionId keeps an explicit default of 0.
        int sortOrder  = SortOrder.ASCENDING.ordinal();
        long apps = -1;
        if (arg0 != null) {
             apps = arg0.getLong("GsmAppIdapp");
             gsmTeamId = arg0.getLong("TeamId");
             lang = arg0.getString("lang");
            sortOrder = arg0.getInt("Order");
            compId = arg0.getLong("CompetitionId", 0);
        }
        // Locale.US keeps the numbers in ASCII digits whatever the device locale is.
        return String.format(Locale.US, URL_LIST, apps, gsmTeamId,lang,sortOrder, compId);
    }

}
