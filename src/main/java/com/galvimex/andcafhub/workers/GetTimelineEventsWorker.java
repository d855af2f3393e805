/*
 * Loads the event timeline of one match and splits it into one list per key. The reply must hold
 * an object "flux" with two members: an "index" array of key strings, and a nested "flux" object
 * whose members, named by those keys, are arrays of event objects. parseJson stores each key's
 * TimelineEvent list in the Bundle under that key, and the key list itself under "indexes", so
 * callers can use "indexes" to find the lists.
 */
package com.galvimex.andcafhub.workers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andcafhub.bo.TimelineEvent;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTimelineEventsWorker extends BaseJsonObjectWorker {

    private static final String LOG_TAG = GetTimelineEventsWorker.class.getSimpleName();

    /**
     * getUrl fills this with the match id as a decimal number and then the device language code.
     */
    private String URL = "http://www.matchdata.example/gsmsoccerexp/match_event_timeline/%d/%s.ijson";

    private static final String INDEX = "index";
    private static final String FLUX = "flux";
    
    private Context mContext;

    public GetTimelineEventsWorker(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Bundle parseJson(JSONObject response, Bundle data) {
        ArrayList<String> index = new ArrayList<String>();
        try {
            // If "flux" is absent, getJSONObject throws a JSONException, which the catch below
            // handles, and an empty index list is stored.
            JSONObject timelinElement = response.getJSONObject(FLUX);
            JSONArray jsonArray = timelinElement.optJSONArray(INDEX);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    index.add(jsonArray.getString(i));
                }
            }
            // The same variable is reused for the inner "flux" object. If that object is absent,
            // no event lists are stored, but the keys still are.
            timelinElement = timelinElement.optJSONObject(FLUX);
            if (timelinElement != null) {
                for (String indexStr : index) {
                    ArrayList<TimelineEvent> timelineEvents = new ArrayList<TimelineEvent>();
                    
                    // A key with no matching array still gets an empty list. For example, keys
                    // ["1","2"] with inner {"1":[e]} store one event under "1" and an empty list
                    // under "2".
                    jsonArray = timelinElement.optJSONArray(indexStr);
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            timelineEvents.add(new TimelineEvent(jsonObject));
                        }
                    }
                    // Lists go into the caller's Bundle under the raw key strings, so a key equal
                    // to an existing entry's name replaces that entry.
                    data.putParcelableArrayList(indexStr, timelineEvents);
                }
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Error while parse", e);
        }
        // This runs even after an exception, so the list then holds whatever keys were read before
        // the failure.
        data.putStringArrayList("indexes", index);
        return data;
    }

    @Override
    public String getUrl(Bundle data) {
        // A missing "match_id" gives 0, and 0 is still formatted into the path.
        long matchId = data.getLong("match_id", 0);
        return String.format(Locale.US, URL, matchId, Locale.getDefault().getLanguage());
    }

}
