/*
 * Requests the same URL as GetEventQuestionsWorker but returns a single list under "result",
 * sorted with a ResultComparator built on this worker. The request Bundle must hold the Event
 * under "Events". Any parsing exception, including a missing "questions" array, yields null.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.data.helpers.LanguagePrefs;
import com.galvimex.andlivegaming.StringIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetEventResultsWorker extends GCJsonObjectWorker {
    private static final String QUESTIONS = "questions";
    private static final String URL = "mobile/1/competitions/%1$s/events/%2$s/questions/_/with_my_answers?lang=%3$s";

    public GetEventResultsWorker(Context context) {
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
                    // Keeps open, visible, not closed questions: the same filter as result2 of
                    // GetEventQuestionsWorker, though the sort order comes from a different
                    // comparator.
                    if (question.isOpen() && question.visible && !question.isClosed()) {
                        list.add(question);
                    }
                }
            }
            Collections.sort(list, new ResultComparator(this));
            result.putParcelableArrayList("result", list);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public String getUrl(Bundle bP) {
        final Event event = bP.getParcelable("Events");
        final String language = LanguagePrefs.getSavedLanguage(mContext);
        // A null or empty saved language falls back to Locale.getDefault().getLanguage(), so the
        // lang parameter is never left blank by this branch.
        return language != null && language.length() > 0 ? mContext.getString(StringIds.baseUrl) + String.format(URL, event.competitionId, event.id, language) :
                mContext.getString(StringIds.baseUrl) + String.format(URL, event.competitionId, event.id, Locale.getDefault().getLanguage());
    }

}
