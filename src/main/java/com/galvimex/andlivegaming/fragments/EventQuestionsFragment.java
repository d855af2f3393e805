/*
 * Lists one event's questions as a page that a parent fragment fills. The parent calls
 * displayLoader before loading and setData with the result, since this fragment's own request
 * callbacks do nothing. The event comes from the "Events" argument, and tapping a question opens
 * either its statistics or its detail screen.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.c.g;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.adapters.QuestionAdapter;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.navigation.Navigator;

import java.util.ArrayList;

public class EventQuestionsFragment extends NetcoDataFragment implements
		AdapterView.OnItemClickListener {

	protected ListView mList;

	protected Event mEvent;

	protected QuestionAdapter mAdapter;

	protected TextView noResult;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(LayoutResources.an_am_f_event_questions, container,
				false);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		initialize(getArguments());

		mList = (ListView) findViewById(ViewIdResources.list);
		mList.setOnItemClickListener(this);

		noResult = (TextView) findViewById(ViewIdResources.no_result);
		registerReceiver();
	}

	protected void initialize(final Bundle bundle) {
		if (bundle != null) {
			mEvent = bundle.getParcelable("Events");
		}
	}

	/**
	 * Zero until a list with an adapter exists.
	 */
	protected int getItemCount() {
		return mList != null && mList.getAdapter() != null ? mList.getAdapter()
				.getCount() : 0;
	}

	/**
	 * Keeps one adapter across refreshes, swapping in new data instead of building a new adapter.
	 */
	protected BaseAdapter createAdapter(
			final ArrayList<Question> questions) {

		if (mAdapter == null) {
			mAdapter = new QuestionAdapter(getActivity(),
					questions);
		} else {
			mAdapter.setData(questions);
		}
		return mAdapter;
	}

	public void displayLoader() {
		g.a(getView(), 0);
	}

	public void hideLoader() {
		g.a(getView(), 1);
	}

	public void setData(ArrayList<Question> result) {
		// Results can arrive after the fragment is detached or while it is being removed; they are
		// dropped then.
		if (getActivity() == null || isRemoving())
			return;

		g.a(getView(), 1);
		// A null or empty list hides the list and shows the empty-list message instead.
		if (result != null && result.size() > 0) {
			g.b(this);
			createAdapter(result);
			mList.setAdapter(mAdapter);
			noResult.setVisibility(View.GONE);
			mList.setVisibility(View.VISIBLE);
		} else {
			mList.setVisibility(View.GONE);
			noResult.setVisibility(View.VISIBLE);
			noResult.setText(getResources().getString(StringResources.empty_list));
		}
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		final Question question = (Question) parent
				.getItemAtPosition(position);
		if (question != null) {
			// Questions the user has already answered, or that are finished, go to statistics.
			// Open ones go to the detail screen, passed under "question".
			if (question.hasMyAnswers() || question.isFinished()) {
				Navigator.openQuestionStats(getActivity(),
						Navigator.questionBundle(question));
			} else {
				final Bundle bundle = new Bundle();
				bundle.putParcelable("question",
						question);
				Navigator.openQuestionDetail(getActivity(), bundle);
			}
		}
	}

	@Override
	public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
	    
	}

	@Override
	public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
	    
	}

}
