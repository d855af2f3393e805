package com.galvimex.andlivegaming.data.workers;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.galvimex.andlivegaming.model.Question;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The event's questions: the open ones are listed by their sort key, the greatest first; the
 * upcoming and the closed ones are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class GetEventQuestionsWorkerTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    private static JSONObject question(String id, String status, int sortKey) throws Exception {
        return new JSONObject().put("id", id).put("status", status).put("sort_key", sortKey).put("visible", false)
                .put("answers", new JSONArray());
    }

    @Test
    public void openQuestionsAreListedGreatestSortKeyFirst() throws Exception {
        JSONObject json = new JSONObject().put("questions", new JSONArray()
                .put(question("late", "IN_PROGRESS", 9))
                .put(question("next", "UPCOMING", 1))
                .put(question("early", "IN_PROGRESS", 2))
                .put(question("done", "FINISHED", 0)));
        Bundle result = new GetEventQuestionsWorker(RuntimeEnvironment.getApplication()).parseJson(json, new Bundle());
        ArrayList<Question> open = result.getParcelableArrayList("result1");
        assertEquals(2, open.size());
        assertEquals("late", open.get(0).id);
        assertEquals("early", open.get(1).id);
    }
}
