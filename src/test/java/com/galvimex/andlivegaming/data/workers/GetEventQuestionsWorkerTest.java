package com.galvimex.andlivegaming.data.workers;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.galvimex.andlivegaming.model.Question;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The event's questions: the Questions tab gets those in progress, greatest sort key first, then the
 * finished ones whose result is not shown; the Results tab those whose result is shown; the upcoming
 * and the closed ones are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class GetEventQuestionsWorkerTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    private static JSONObject question(String id, String status, int sortKey, boolean visible) throws Exception {
        // Every question carries an empty "answers" array.
        return new JSONObject().put("id", id).put("status", status).put("sort_key", sortKey).put("visible", visible)
                .put("answers", new JSONArray());
    }

    @Test
    public void questionsInPlayOrAwaitingTheirResultAndScoredQuestionsGoToTheirTabs() throws Exception {
        // In progress goes by sort key, greatest first: late (9), then early (2), then done, which
        // is finished with its result hidden. Only scored (finished, visible) goes to Results.
        // next (upcoming) and withdrawn (closed) go nowhere, though their keys lie between.
        JSONObject json = new JSONObject().put("questions", new JSONArray()
                .put(question("late", "IN_PROGRESS", 9, false))
                .put(question("next", "UPCOMING", 1, false))
                .put(question("done", "FINISHED", 0, false))
                .put(question("early", "IN_PROGRESS", 2, false))
                .put(question("scored", "FINISHED", 4, true))
                .put(question("withdrawn", "CLOSED", 3, false)));
        Bundle result = new GetEventQuestionsWorker(RuntimeEnvironment.getApplication()).parseJson(json, new Bundle());
        // "result1" holds the Questions tab, "result2" the Results tab.
        ArrayList<Question> questions = result.getParcelableArrayList("result1");
        assertEquals(Arrays.asList("late", "early", "done"), ids(questions));
        assertEquals(Arrays.asList("scored"), ids(result.getParcelableArrayList("result2")));
    }

    private static List<String> ids(ArrayList<Question> questions) {
        List<String> ids = new ArrayList<>();
        for (Question q : questions) {
            ids.add(q.id);
        }
        return ids;
    }
}
