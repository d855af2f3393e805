/*
 * Checks how GetCompetitionEventsWorker orders the events it parses: those in progress first, then
 * the rest by start date. The test builds the JSON the worker parses, runs parseJson directly
 * without any network, and compares the event ids in order.
 */
package com.galvimex.andlivegaming.data.workers;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.galvimex.andlivegaming.model.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's current events: those in progress first, then the others by start date. */
@RunWith(RobolectricTestRunner.class)
public class GetCompetitionEventsWorkerTest {
    /**
     * Only quietAfter is used here, since no server is needed; it still pauses any screens left
     * open when the test ends.
     */
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    /**
     * Only the three fields the ordering needs are set.
     */
    private static JSONObject event(String id, String status, String start) throws Exception {
        return new JSONObject().put("id", id).put("status", status).put("start_date", start);
    }

    @Test
    public void anEventInProgressComesBeforeAnEarlierOneThatHasNotStarted() throws Exception {
        // "live" starts at 18:00, after "delayed" at 15:00 on the same day, yet it must come first
        // because it is in progress; "next" starts the following day, so it comes last.
        JSONObject json = new JSONObject().put("events", new JSONArray()
                .put(event("live", "IN_PROGRESS", "2015-05-30T18:00:00.000Z"))
                .put(event("delayed", "UPCOMING", "2015-05-30T15:00:00.000Z"))
                .put(event("next", "UPCOMING", "2015-05-31T15:00:00.000Z")));
        // parseJson returns a Bundle, and the sorted events sit in it under the key "result".
        ArrayList<Event> events = new GetCompetitionEventsWorker(RuntimeEnvironment.getApplication())
                .parseJson(json, new Bundle()).getParcelableArrayList("result");
        List<String> ids = new ArrayList<>();
        for (Event e : events) {
            ids.add(e.id);
        }
        assertEquals(Arrays.asList("live", "delayed", "next"), ids);
    }
}
