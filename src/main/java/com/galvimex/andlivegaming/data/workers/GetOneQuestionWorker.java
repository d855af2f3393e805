/*
 * Fetches one question with the gamer's answers and returns it as a Question parcel under
 * "question". start resolves the competition id. getUrl takes the event and question ids either
 * from a Question parcel under "question" or from the "event_id" and "question_id" strings, and
 * adds the saved or device language.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.model.Competition;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.data.helpers.LanguagePrefs;
import com.galvimex.andlivegaming.StringIds;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class GetOneQuestionWorker extends GCJsonObjectWorker {
    private static final String QUESTION = "question";
    private static final String URL = "mobile/1/competitions/%1$s/events/%2$s/questions/%3$s/with_my_answers?lang=%4$s";

    public GetOneQuestionWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bP) {
        Bundle result = null;
        if (json != null) {
            JSONObject object = json.optJSONObject(QUESTION);
            // optJSONObject returns null when "question" is absent, and that null goes to the
            // Question constructor without a check here.
            Question question = new Question(object);
            result = new Bundle();
            result.putParcelable("question", question);
        }
        return result;
    }

    @Override
    public Bundle start(Bundle bP) {
        String competitionId = bP.getString("competition_id");
        if (competitionId == null)
            competitionId = UserPrefs.getDefaultCompId(mContext);
        if (competitionId == null) {
            // Unlike the other competition fallbacks in these workers, the caller's own Bundle is
            // passed to GetCompetitionsWorker instead of an empty one.
            Bundle b = new GetCompetitionsWorker(mContext).start(bP);
            if (b != null) {
                ArrayList<Competition> competitionList = b.getParcelableArrayList("result");
                if (competitionList != null && competitionList.size() > 0) {
                    competitionId = competitionList.get(0).id;
                    UserPrefs.saveDefaultCompId(mContext, competitionId);
                }
            }
        }
        bP.putString("competition_id", competitionId);
        return super.start(bP);
    }

    @Override
    public String getUrl(Bundle bP) {
        final Question question = bP.getParcelable("question");
        final String competitionId = bP.getString("competition_id");
        String language = LanguagePrefs.getSavedLanguage(mContext);
        String result = null;
        // A Question parcel takes precedence; the "event_id" and "question_id" strings are read
        // only when it is absent.
        if (question != null) {
            result = language != null && language.length() > 0 ? mContext.getString(StringIds.baseUrl) + String.format(URL, competitionId, question.eventId, question.id, language) :
                    mContext.getString(StringIds.baseUrl) + String.format(URL, competitionId, question.eventId, question.id, Locale.getDefault().getLanguage());
        } else {
            final String eventId = bP.getString("event_id");
            final String questionId = bP.getString("question_id");
            // Example: competition c1, event e9, question q3, no saved language and device
            // language "en" give
            // ".../competitions/c1/events/e9/questions/q3/with_my_answers?lang=en".
            result = language != null && language.length() > 0 ? mContext.getString(StringIds.baseUrl) + String.format(URL, competitionId, eventId, questionId, language) :
                    mContext.getString(StringIds.baseUrl) + String.format(URL, competitionId, eventId, questionId, Locale.getDefault().getLanguage());
        }
        return result;
    }

}
