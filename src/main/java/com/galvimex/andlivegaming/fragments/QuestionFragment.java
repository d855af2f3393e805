/*
 * Shows one live question with its countdown and answer choices, posts the chosen answers, and
 * then hands off to the question stats screen. The question arrives through initializeFromIntent,
 * and initializeQuestion fills whichever views exist; onViewCreated runs it again once the views
 * have been looked up. startQuestionStats opens the stats screen and finishes the activity. It is
 * reached in three ways: an END_QUESTION broadcast for the same question id, the countdown
 * reaching zero, or a POST_ANSWER request that reports success. mProgress is shown when an answer
 * is submitted and is dismissed when that request returns, whether it succeeded or failed.
 */
package com.galvimex.andlivegaming.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galvimex.andlivegaming.BoolResources;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.Answer;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.navigation.Navigator;
import com.galvimex.andlivegaming.navigation.QuestionTypeNames;
import com.galvimex.andlivegaming.views.AnswersView;
import com.galvimex.andlivegaming.views.CountdownListener;
import com.galvimex.andlivegaming.views.CountdownTextView;
import com.galvimex.utils.ProgressDialogs;

import java.util.ArrayList;

public class QuestionFragment extends NetcoDataFragment implements View.OnClickListener, CountdownListener {

	/**
	 * The question on screen; it feeds the views, the POST_ANSWER parameters and the share text,
	 * and its id is matched against incoming broadcasts.
	 */
	protected Question mQuestion;
	protected AnswersView mAnswerview;
	protected View mSubmitButton;
	protected CountdownTextView mCountdown;
	protected ProgressDialog mProgress;
	
	protected TextView points;
	
	/**
	 * Returns false, leaving the views untouched, when the intent is null or has no "question"
	 * parcelable; otherwise it fills the views at once, and every view use there is null-checked,
	 * so calling this before the view exists is tolerated.
	 */
	public boolean initializeFromIntent(Intent intent) {
		if (intent == null)
			return false;
		mQuestion = intent.getParcelableExtra("question");
		if(mQuestion==null)
			return  false;
		initializeQuestion();
		return true;
	}


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without this, onCreateOptionsMenu is never called and the share item is not added.
		setHasOptionsMenu(true);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Registers for broadcasts each time the view is created, so onQuestionReceived can react
		// to END_QUESTION while this screen is shown.
		registerReceiver();

		return inflater.inflate(LayoutResources.fragment_question, container, false);

	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mAnswerview = (AnswersView) findViewById(ViewIdResources.answers_view);
		mCountdown = (CountdownTextView) findViewById(ViewIdResources.countdown);
		
		points = (TextView) findViewById(ViewIdResources.points);
		
		// Covers a question set by initializeFromIntent before mCountdown and mAnswerview were
		// found; those two fields are only assigned just above.
		if (mQuestion != null)
			initializeQuestion();
		
		mSubmitButton = findViewById(ViewIdResources.submit_button);
		findViewById(ViewIdResources.submit_button).setOnClickListener(this);

	}

	@Override
	protected void onQuestionReceived(String name, Question question) {

		// Only an END_QUESTION whose id equals that of the question on screen counts; broadcasts
		// for other questions are ignored.
		if (name.equals("END_QUESTION") &&
				mQuestion.id.equals(question.id) && getActivity() != null) {
			// The displayed question has ended
			Toast.makeText(getActivity(), getString(ColorResources.question_ended), Toast.LENGTH_SHORT).show();
			
			if (getActivity() != null) {
				startQuestionStats();
			}
		
		}
	}


	protected void initializeQuestion() {
		// The remaining time picks the path: zero or less means the question is already over, so
		// the fragment skips drawing and goes straight to stats.
		long timeLeft = mQuestion.getRemainingSeconds();
		
		if(timeLeft<=0) {
			startQuestionStats();
		} else {
			// Fills the question text
			TextView statement = (TextView) findViewById(ViewIdResources.question_statement);
			if (statement != null) {
				statement.setText(mQuestion.question);
			}

			// configure countdown
			if (mCountdown != null) {
				// The total is the start-to-end span divided by 1000 and clamped at 0, for example
				// startTime 1000 and endTime 31000 give 30, with timeLeft as the part still to
				// run.
				mCountdown.setDurationSeconds(Math.max(0, ( mQuestion.endTime - mQuestion.startTime )/1000), timeLeft);
				mCountdown.setOnCountdownFinishedListener(this);
			}

			// fill the question type operator
			TextView type = (TextView) findViewById(ViewIdResources.question_type);
			if (type != null) {
				type.setText(QuestionTypeNames.getQuestionTypeName( getActivity(), mQuestion.type));
			}
			
			if (mAnswerview != null) {
				mAnswerview.setQuestion(mQuestion);
			}

		}
	}
	
	
	/**
	 * Does nothing once the fragment is detached; otherwise it opens the stats screen with the
	 * current question and finishes the hosting activity so this question screen closes behind it.
	 */
	protected void startQuestionStats() {
		if(getActivity()!=null) {
			Navigator.openQuestionStats(getActivity(), Navigator.questionBundle(mQuestion));
	        // Close the activity at the end.
	        getActivity().finish();
		}
	}


	@Override
	public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
		switch (requestType) {
			case POST_ANSWER: {
				
				// Success is read from the boolean "result" extra, and a missing extra counts as
				// not sent, which shows the request_error toast.
				boolean sent = resultData.getBoolean("result", false);
				
				if (sent) {
					
					startQuestionStats();

					// Toast validate answer sent
					Toast.makeText(getActivity(), 
							getResources().getString(ColorResources.answer_sent), 
							Toast.LENGTH_LONG
					).show();
					
			        // Close the activity at the end.
			        getActivity().finish();
				} else {
					
					// Toast error while sending answer
					Toast.makeText(getActivity(), ColorResources.request_error, Toast.LENGTH_LONG).show();
					
				}
				// Dismissed in both branches so the spinner shown by onClick does not stay up.
				dismiss();
			} break;
		}
	}



	@Override
	public void onRequestFinishedError(RequestType requestType, Bundle resultData) {

		switch (requestType) {
			case POST_ANSWER: {
				
				// Toast error while posting answer + dismiss progressbar
				Toast.makeText(getActivity(), ColorResources.request_error, Toast.LENGTH_LONG).show();
				// A failed post leaves the question screen open, so the user can submit again.
				dismiss();
				
				
			} break;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(BoolResources.share_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Sharing needs a loaded question; the text joins share_text, the question statement and
		// share_app_link formatted with this app's package name, separated by spaces.
		if (item.getItemId() == ViewIdResources.menu_share && mQuestion != null) {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, getString(ColorResources.share_text)+" "+mQuestion.question+" "+String.format(getString(ColorResources.share_app_link), getActivity().getApplicationContext().getPackageName()));
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(ColorResources.share_subject));
			startActivity(Intent.createChooser(sendIntent, getString(ColorResources.share_chooser_title)));
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Dismiss the progress dialog
	 */
	private void dismiss() {
		// Any exception thrown while dismissing is swallowed, so both request callbacks can call
		// this without guarding.
		try {
			if(mProgress != null && mProgress.isShowing())
				mProgress.dismiss();
		} catch(Exception e) {
		}
	}


	@Override
	public void onCountdownFinished() {
		
		// The countdown hitting zero ends the question locally, even before any END_QUESTION
		// broadcast arrives.
		startQuestionStats();
		
	}


	@Override
	public void onClick(View view) {
		
		if (view.getId() == ViewIdResources.submit_button && mAnswerview != null) {
			ArrayList<Answer> answer = mAnswerview.getSelectedAnswer();
			
			// Check if user select on answer at least
			if (answer != null && answer.size() > 0) {
				// Show progress spinner
				mProgress = ProgressDialogs.show(getActivity());
				
				RequestType requestType = RequestType.POST_ANSWER;
				Question question = mQuestion;

				Bundle requestParams = new Bundle();
				// The request carries the question and the selected answers under the keys
				// "question" and "answer"; the outcome arrives in onRequestFinishedSuccess or
				// onRequestFinishedError.
				requestParams.putParcelable("question", question);
				requestParams.putParcelableArrayList("answer", answer);

				loadRequest(requestType, requestParams);
			} else {
				// Toast no answer selected
				Toast.makeText(getActivity(), ColorResources.no_answer_selected, Toast.LENGTH_LONG).show();
			}
		}
	}
}
