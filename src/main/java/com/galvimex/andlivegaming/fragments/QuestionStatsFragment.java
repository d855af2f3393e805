/*
 * Shows a question's statement, type, answer labels and histogram. Every resume requests
 * GET_ONE_QUESTION for the current question. On success, a non-null result replaces mQuestion,
 * initializeQuestion redraws, and broadcasts are registered. A STATS_QUESTION broadcast for the
 * same id then replaces the question, keeping the earlier stats when the new ones are empty, and
 * redraws again. The starting question comes from initializeFromIntent or from the fragment
 * arguments read in onViewCreated.
 */
package com.galvimex.andlivegaming.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andlivegaming.BoolResources;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.navigation.QuestionTypeNames;
import com.galvimex.andlivegaming.navigation.StringUtils;
import com.galvimex.andlivegaming.views.HistogramView;

public class QuestionStatsFragment extends NetcoDataFragment {

	protected Question mQuestion;
	protected HistogramView mHistogramView;
	
	protected TextView typeView;
	protected TextView answerView1;
	protected TextView answerView2;
	protected TextView answerView3;
	protected TextView answerView4;
	
	/**
	 * Reads the question from the intent's extras and reports whether one was found; unlike the
	 * question screen it does not touch the views here.
	 */
	public boolean initializeFromIntent(Intent intent) {
		if (intent == null)
			return false;
		Bundle lExtras = intent.getExtras();
		mQuestion = lExtras.getParcelable("question");
		return mQuestion != null;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);

	}

	/**
	 * Each resume asks for a fresh copy of the question; the screen is only drawn once that
	 * request succeeds, not here.
	 */
	public void onResume() {
		super.onResume();
		RequestType requestType = RequestType.GET_ONE_QUESTION;
		Question question = mQuestion;

		Bundle requestParams = new Bundle();
		requestParams.putParcelable("question", question);
		loadRequest(requestType, requestParams);
		
		
	}
	
	private void initializeQuestion() {
		if(mQuestion != null) {
			
			// A negative remaining time finishes the activity instead of drawing; exactly zero
			// still draws.
			if(mQuestion.getRemainingSeconds()<0) { 
				getActivity().finish(); 
			}else {
				if (mHistogramView != null) {
					mHistogramView.setQuestion(mQuestion);
				}
		
				// Fills the question text
				TextView statement = (TextView)findViewById(ViewIdResources.question_statement);
				if (statement != null) { statement.setText(mQuestion.question); }
				
				if(typeView != null) {
					typeView.setText(QuestionTypeNames.getQuestionTypeName( getActivity(), mQuestion.type));
				}
				setAnswer();
			}
		}
	}
	
	/**
	 * Fills the answer labels in order, upper-cased and shortened by
	 * StringUtils.truncateWithEllipsis, and hides unused slots, for example three answers hide
	 * answerView4. Counts other than 2, 3 or 4 leave the labels as they are, and nothing happens
	 * unless all four views were found.
	 */
	protected void setAnswer(){
		if(answerView1!=null && answerView2!=null && answerView3!=null && answerView4!=null) {
			if (mQuestion.answers.size() == 2) {
				answerView1.setText(StringUtils.truncateWithEllipsis(mQuestion.answers.get(0).answer.toUpperCase()));
				answerView2.setText(StringUtils.truncateWithEllipsis(mQuestion.answers.get(1).answer.toUpperCase()));
				answerView3.setVisibility(View.GONE);
				answerView4.setVisibility(View.GONE);
			} else if (mQuestion.answers.size() == 3) {
				answerView1.setText(StringUtils.truncateWithEllipsis(mQuestion.answers.get(0).answer.toUpperCase()));
				answerView2.setText(StringUtils.truncateWithEllipsis(mQuestion.answers.get(1).answer.toUpperCase()));
				answerView3.setText(StringUtils.truncateWithEllipsis(mQuestion.answers.get(2).answer.toUpperCase()));
				answerView4.setVisibility(View.GONE);
				
			} else if (mQuestion.answers.size() == 4) {
				answerView1.setText(StringUtils.truncateWithEllipsis(mQuestion.answers.get(0).answer.toUpperCase()));
				answerView2.setText(StringUtils.truncateWithEllipsis(mQuestion.answers.get(1).answer.toUpperCase()));
				answerView3.setText(StringUtils.truncateWithEllipsis(mQuestion.answers.get(2).answer.toUpperCase()));
				answerView4.setText(StringUtils.truncateWithEllipsis(mQuestion.answers.get(3).answer.toUpperCase()));
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		mHistogramView = (HistogramView)findViewById(ViewIdResources.histogram);
		
		// Arguments, when present, override a question set from the intent, and a bundle without
		// the "question" key sets mQuestion to null.
		if (getArguments() != null) {
            mQuestion = (Question) getArguments().getParcelable("question");
        }
		
		typeView = (TextView) findViewById(ViewIdResources.question_type);
		answerView1 = (TextView) findViewById(ViewIdResources.answer1);
		answerView2 = (TextView) findViewById(ViewIdResources.answer2);
		answerView3 = (TextView) findViewById(ViewIdResources.answer3);
		answerView4 = (TextView) findViewById(ViewIdResources.answer4);
        
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(LayoutResources.fragment_question_stats, container, false);
	}

	@Override
	public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
		switch (requestType) {
			case GET_ONE_QUESTION: {
				// A null result keeps the question already held, so the screen still draws from
				// it.
				Question result = resultData.getParcelable("question");

				if (result != null) {
					mQuestion = result;
				}

				initializeQuestion();

				// Broadcasts are registered only after a successful load, once on each such load,
				// so STATS_QUESTION updates are applied to a current mQuestion.
				registerReceiver();

			} break;
		}
	}
	
	@Override
	protected void onQuestionReceived(String name, Question question) {
		super.onQuestionReceived(name, question);
		
		if (name.equals("STATS_QUESTION") &&
				mQuestion.id.equals(question.id)) {
			// A broadcast with null or empty stats keeps the previously known stats, so the
			// histogram does not go blank.
			if(question.stats == null || (question.stats!=null && question.stats.size() == 0))
				question.stats = mQuestion.stats;
			
			mQuestion = question;
			initializeQuestion();
		}
	}

	/**
	 * A failed load leaves the screen as it was, and broadcasts are not registered.
	 */
	@Override
	public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
	}
	

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(BoolResources.share_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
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

}
