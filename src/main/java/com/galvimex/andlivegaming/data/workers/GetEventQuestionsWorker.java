/*
 * Turns the event's "questions" JSON into two disjoint lists of Question objects in the result
 * Bundle. Each list is filtered on the question's open, visible, closed and status state, then
 * sorted by a comparator built on this worker. getUrl reads the Event parcel under "Events" and
 * adds the saved language, or the device language when none is saved. Any exception while parsing,
 * including a missing "questions" array, makes parseJson return null rather than a partial Bundle.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.model.QuestionStatus;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.data.helpers.LanguagePrefs;
import com.galvimex.andlivegaming.StringIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches an event's questions with the gamer's answers and splits them into two sorted lists:
 * "result1" for the questions played or being played whose result is not shown yet, "result2"
 * for those whose result is shown.
 */
public class GetEventQuestionsWorker extends GCJsonObjectWorker {
    private static final String QUESTIONS = "questions";
    private static final String URL = "mobile/1/competitions/%1$s/events/%2$s/questions/_/with_my_answers?lang=%3$s";

    public GetEventQuestionsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bP) {
        Bundle result = null;
        try {
            JSONArray array = json.optJSONArray(QUESTIONS);
            result = new Bundle();
            ArrayList<Question> list = new ArrayList<Question>();
            for (int i = 0; i < array.length(); i++) {
                final JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    Question question = new Question(object);
                    // The two in-progress clauses cancel out, so the test reduces to: not both
                    // open and visible, not closed, and status not UPCOMING. For example, an
                    // in-progress question that is open and visible fails the third clause and
                    // goes to result2 instead.
                    if ((question.isInProgress() || !question.isOpen() || !question.visible) && !question.isClosed()
                            && (!question.isInProgress() || !question.isOpen() || !question.visible)
                            && !question.status.equals(QuestionStatus.UPCOMING)) {
                        list.add(question);
                    }
                }
            }
            Collections.sort(list, new QuestionStatusComparator(this));
            result.putParcelableArrayList("result1", list);

            // A fresh list and fresh Question objects are built from the same array, so the two
            // result lists hold separate instances.
            list = new ArrayList<Question>();
            for (int i = 0; i < array.length(); i++) {
                final JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    Question question = new Question(object);
                    // Takes the open and visible questions that result1 rejects and still skips
                    // closed ones; status UPCOMING is not filtered here.
                    if ((question.isOpen() && question.visible) && !question.isClosed()) {
                        list.add(question);
                    }
                }
            }
            Collections.sort(list, new QuestionComparator(this));
            result.putParcelableArrayList("result2", list);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public String getUrl(Bundle bP) {
        final Event event = bP.getParcelable("Events");
        final String language = LanguagePrefs.getSavedLanguage(mContext);
        // A null or empty saved language falls back to the device language, e.g. "fr", giving
        // baseUrl +
        // ".../competitions/<competitionId>/events/<id>/questions/_/with_my_answers?lang=fr".
        return language != null && language.length() > 0 ? mContext.getString(StringIds.baseUrl) + String.format(URL, event.competitionId, event.id, language) :
                mContext.getString(StringIds.baseUrl) + String.format(URL, event.competitionId, event.id, Locale.getDefault().getLanguage());
    }

}
