/*
 * Event screen that combines a two-page pager (questions on page 0, results on page 1) with a
 * ranking child fragment for the same event. Each resume calls refresh, and so does each
 * "END_QUESTION" broadcast for this event that the user did not answer. refresh shows both pages'
 * loaders and sends a rank request and a questions request. The success callback binds the rank
 * and gamer through ProfileHelper and hands the two question lists to the pages.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.c.g;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.adapters.EventPagerAdapter;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.Gamer;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.navigation.ProfileHelper;
import com.galvimex.andlivegaming.ui.CenterScalePageTransformer;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;

public class EventQuestionsResultsFragment extends NetcoDataFragment {

	protected ViewPager mViewPager;

	protected RankingEventFragment mResults;

	private Rank rank = null;

	private Gamer gamer = null;

	protected EventPagerAdapter mAdapter;

	protected Event mEvent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(LayoutResources.an_am_f_event_qr, container, false);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		// Must come first, because the pager adapter and the ranking child are both built with
		// mEvent.
		initialize(getArguments());

		g.b(this);

		mViewPager = (ViewPager) findViewById(ViewIdResources.view_pager);
		mViewPager.setAdapter(createViewPagerAdapter());

		initPageIndicator(mViewPager);
		CenterScalePageTransformer.attach(mViewPager);

		setRankingFragment();
	}

	protected void initPageIndicator(final ViewPager viewPager) {
		final PageIndicator pageIndicator = (PageIndicator) findViewById(ViewIdResources.page_indicator);
		pageIndicator.setViewPager(viewPager);
	}

	/**
	 * Replaces whatever sits in the ranking container, so a re-created view gets a single fresh
	 * child. It also registers the receiver; the tablet subclass overrides this method and keeps
	 * only that registration.
	 */
	protected void setRankingFragment() {
		final FragmentTransaction fragmentTransaction = getChildFragmentManager()
				.beginTransaction();
		mResults = new RankingEventFragment();

		Bundle bundle = new Bundle();
		bundle.putParcelable("Events", mEvent);

		mResults.setArguments(bundle);

		fragmentTransaction.replace(ViewIdResources.qr_ranking_container, mResults);
		fragmentTransaction.commit();

		registerReceiver();
	}

	@Override
	public void onResume() {
		super.onResume();

		refresh();
	}

	/**
	 * The page fragments may not exist yet on the first resume; their loaders are then skipped,
	 * but both requests are still sent.
	 */
	private void refresh() {
		if (mAdapter != null) {
			final EventPagerAdapter pagerAdapter = mAdapter;
			if (pagerAdapter.getFragment(0) != null
					&& pagerAdapter.getFragment(1) != null) {
				((EventQuestionsFragment) pagerAdapter.getFragment(0))
						.displayLoader();

				((EventResultsFragment) pagerAdapter.getFragment(1))
						.displayLoader();
			}
		}

		loadRequest(RequestType.GET_MY_RANK_AND_SCORE_FOR_A_EVENT,
				BundleArgs.createEventBundle(mEvent));

		loadRequest(RequestType.GET_EVENT_QUESTIONS,
				BundleArgs.createEventBundle(mEvent));
	}

	@Override
	protected void onQuestionReceived(final String action,
			final Question question) {
		// Refreshes only when a question of this event ends and the user gave no answer to it.
		if (mEvent != null && question != null && action != null
				&& action.equals("END_QUESTION")
				&& question.eventId.equals(mEvent.id)
				&& !question.hasMyAnswers()) {

			refresh();
		}
	}

	protected void initialize(final Bundle bundle) {
		if (bundle != null) {
			mEvent = bundle.getParcelable("Events");
		}
	}

	/**
	 * Built once and reused, so refresh and the callbacks always reach the same page fragments.
	 */
	protected EventPagerAdapter createViewPagerAdapter() {
		if (mAdapter == null) {
			mAdapter = new EventPagerAdapter(getActivity(),
					getChildFragmentManager(), mEvent);
		}
		return mAdapter;
	}

	@Override
	public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
	    switch (requestType) {
            case GET_MY_RANK_AND_SCORE_FOR_A_EVENT:
                // The rank request returns "rank" and "gamer", which are bound together.
                rank = resultData.getParcelable("rank");
                gamer = resultData.getParcelable("gamer");

                ProfileHelper.bindGamerProfile(this, gamer, rank);

                break;
            case GET_EVENT_QUESTIONS:
                // "result1" feeds the questions page and "result2" the results page; if either
                // page has not been created yet, neither page receives data until the next
                // refresh.
                final ArrayList<Question> result1 = resultData
                                .getParcelableArrayList("result1");
                final ArrayList<Question> result2 = resultData
                                .getParcelableArrayList("result2");

                final EventPagerAdapter pagerAdapter = mAdapter;
                if (pagerAdapter.getFragment(0) != null
                                && pagerAdapter.getFragment(1) != null) {
                    ((EventQuestionsFragment) pagerAdapter.getFragment(0))
                                    .setData(result1);

                    ((EventResultsFragment) pagerAdapter.getFragment(1))
                                    .setData(result2);

                }

                break;
            default:
                break;
        }
	}

    @Override
    public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
        switch (requestType) {
            default :
                break;
        }
    }

}
