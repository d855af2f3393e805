/*
 * Posts the user's answers to one question of a competition event. start replaces the usual worker
 * flow. It first settles on a competition id, taken from extras, then from the saved default, then
 * from the first competition returned by GetCompetitionsWorker. It then builds the URL, parameters
 * and headers itself and judges success by HTTP status alone, without calling parseJson.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.network.NetworkHelper;
import com.foxykeep.datadroid.network.ConnectionException;
import com.foxykeep.datadroid.network.RequestType;
import com.foxykeep.datadroid.network.Response;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.Answer;
import com.galvimex.andlivegaming.model.Competition;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.andlivegaming.navigation.UserPrefs;
import com.galvimex.signing.workers.SigningBasePostWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PostAnswerWorker extends SigningBasePostWorker {

	private static final String URL = "mobile/1/competitions/%1$s/events/%2$s/questions/%3$s/answer";

	public PostAnswerWorker(Context context) {
		super(context);
	}


	@SuppressWarnings({ "unchecked", "unused" })
	@Override
	public Bundle parseJson(String response, Bundle extras) {
		return null;
	}

	@Override
	public List<NameValuePair> getParams(Bundle extras) {

		// Each Answer contributes only its id to the request.
		ArrayList<Answer> answers = extras.getParcelableArrayList("answer");


		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Formatted in UTC, so the literal 'Z' suffix holds whatever the device time zone is.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		params.add(new BasicNameValuePair("device_timestamp", String.valueOf(sdf.format(new Date()))));

		// Answers are indexed by list position: two answers give answers[0] and answers[1], after
		// device_timestamp.
		for(int i = 0; i < answers.size(); i++) {
			params.add(new BasicNameValuePair("answers[" + String.valueOf(i) + "]", answers.get(i).id));
		}


		AppUtils.logParams(params);
		return params;
	}

	@Override
	public String getSecretKey(Bundle extras) {
		return AppUtils.getAppName(mContext);
	}

	@Override
	public String getUrl(Bundle extras) {

		String competitionId = extras.getString("competition_id");
		// The question supplies both the question id and its event id, so callers do not pass the
		// event separately.
		Question question = (Question)extras.getParcelable("question");

		String questionId = question.id;
		String eventId = question.eventId;

		return mContext.getString(ColorResources.BASE_URL) +  String.format(URL,
				competitionId,
				eventId,
				questionId);
	}


	@Override
	public List<Header> getHeaders(String url, Bundle extras, List<NameValuePair> params) {
		final List<Header> headers = super.getHeaders(url, extras, params);
		headers.addAll(ApiHelper.getAuthHeaders(mContext));
		AppUtils.logHeaders(headers);
		return headers;
	}

	@Override
	public Bundle start(Bundle extras) {

		String competitionId = extras.getString("competition_id");
		// Fallback order is the caller's id, then the saved default, then the first fetched
		// competition.
		if (competitionId == null) {
			competitionId = UserPrefs.getDefaultCompId(mContext);
		}
		if(competitionId ==  null ) {
			GetCompetitionsWorker competitionsWorker = new GetCompetitionsWorker(mContext);
			Bundle competitionsResult = competitionsWorker.start(extras);

			if(competitionsResult != null) {
				@SuppressWarnings("unchecked")
				ArrayList<Competition> competitions = competitionsResult.getParcelableArrayList("result");
				if (competitions != null && competitions.size() > 0) {
					competitionId = competitions.get(0).id;
					// The first competition is saved as the default so that later calls skip this
					// fetch.
					UserPrefs.saveDefaultCompId(mContext, competitionId);
				}
			}
		}

		// Written back so that getUrl, which reads "competition_id" from extras, sees the resolved
		// value.
		extras.putString("competition_id", competitionId);

		final String url = getUrl(extras);
		final List<NameValuePair> params = getParams(extras);
		final List<Header> headers = getHeaders(url, extras, params);

		Bundle result = null;

		try {
			Response httpResult = NetworkHelper.execute(
					mContext,
					url, RequestType.POST, headers,
					NetworkHelper.createUtf8Entity(params), false);

			// Any 2xx status counts as success: 201 gives true, while 400 gives false.
			if(httpResult.responseCode >= 200 && httpResult.responseCode < 300 ) {
				// The caller's own extras Bundle is returned, now carrying the resolved
				// competition id and the "result" flag.
				result = extras;
				result.putBoolean("result", true);
			} else {
				result = extras;
				result.putBoolean("result", false);
			}
		} catch (ConnectionException e) {
			// A connection failure yields null, so callers can tell it apart from a server
			// rejection, which yields false.
			result = null;
			e.printStackTrace();
		}

		return result;
	}

}
