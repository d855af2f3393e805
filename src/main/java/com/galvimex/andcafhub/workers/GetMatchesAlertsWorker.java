/*
 * Fetches the match alerts registered for this device and turns the JSON reply into AlertMatch
 * objects. getUrl builds the request path from the device UUID and the app package name. parseJson
 * reads the "flux" array of the reply and stores one AlertMatch per element under "result" in the
 * same Bundle it received.
 */
package com.galvimex.andcafhub.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andcafhub.bo.AlertMatch;
import com.galvimex.andpush.utils.DevicePrefs;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMatchesAlertsWorker extends BaseWorker {

    /**
     * getUrl fills the two %s slots in order: the device UUID first, then the package name.
     */
    private static final String GET_MATCH_ALERTS = "http://www.matchdata.example/gsmsocceralertes/getalertsmatch/%s/%s/1.ijson";

    private static final String FLUX = "flux";

    public GetMatchesAlertsWorker(Context context) {
        super(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle parseJson(String response, Bundle arguments) {
        try {
            JSONObject jsonOutput = new JSONObject(response);
            JSONArray jsonArray = jsonOutput.optJSONArray(FLUX);

            // A raw ArrayList can be passed to putParcelableArrayList with only an unchecked
            // warning, and the annotation above silences that warning.
            ArrayList result = new ArrayList();
            // optJSONArray gives null when "flux" is missing or is not an array. In that case, or
            // when the array is empty, the list stays empty and an empty list is still stored.
            if (jsonArray != null && jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject calendarJson = jsonArray.getJSONObject(i);
                    AlertMatch alertMatch = new AlertMatch(calendarJson);
                    result.add(alertMatch);
                }
            }

            // This line runs only if every element parsed. A JSONException part way through skips
            // it, so the returned Bundle then has no "result" entry rather than a partial list.
            arguments.putParcelableArrayList("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arguments;
    }

    @Override
    public String getUrl(Bundle arg0) {
        // arg0 is not read. Locale.US keeps the formatting the same whatever the device locale is.
        return String.format(Locale.US,
                GET_MATCH_ALERTS,
                DevicePrefs.getUUID(mContext),
                mContext.getPackageName());
    }

}
