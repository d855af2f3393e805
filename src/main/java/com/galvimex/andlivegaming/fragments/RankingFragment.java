/*
 * Shows ranking pages in a ViewPager with a page indicator and a centre-scale page transform, and
 * loads a gamer profile for the user id from UserPrefs. Each resume calls refresh, which requests
 * GET_GAMER_PROFILE. On success the gamer is stored and ProfileHelper binds it onto this fragment.
 * A failed request changes nothing.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.adapters.RankingPagerAdapter;
import com.galvimex.andlivegaming.model.Gamer;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.navigation.ProfileHelper;
import com.galvimex.andlivegaming.navigation.UserPrefs;
import com.galvimex.andlivegaming.ui.CenterScalePageTransformer;

public class RankingFragment extends NetcoDataFragment {

	protected ViewPager mViewPager;
	/**
	 * The last profile loaded, replaced on every successful refresh.
	 */
	private Gamer gamer=null;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		mViewPager = (ViewPager) findViewById(ViewIdResources.view_pager);
		initPager(mViewPager);
	}

	/**
	 * The pager gets its adapter first, then is bound to the page indicator and given the
	 * transformer; the adapter uses the child fragment manager, so the pages live inside this
	 * fragment.
	 */
	protected void initPager(ViewPager pager) {
		pager.setAdapter(createViewPagerAdapter());
		((com.viewpagerindicator.PageIndicator) findViewById(ViewIdResources.page_indicator)).setViewPager(pager);

		CenterScalePageTransformer.attach(pager);
	}
	
	public void refresh(){
		// Runs on every resume, so the profile is reloaded each time the screen returns.
		loadRequest(RequestType.GET_GAMER_PROFILE, BundleArgs.createGamerIdBundle(UserPrefs.getUserId(getActivity())));	
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}
	
	protected PagerAdapter createViewPagerAdapter() {
		return new RankingPagerAdapter(getActivity(), getChildFragmentManager());
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		return inflater.inflate(LayoutResources.fragment_ranking, container, false);
	}


	@Override
	public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
		switch (requestType) {
			case GET_GAMER_PROFILE: {
				// The profile arrives under "result" and is bound onto this fragment's views
				// through ProfileHelper.
				gamer = resultData.getParcelable("result");
				ProfileHelper.bindGamerProfile(RankingFragment.this, gamer);
			} break;
		}
	}

	@Override
	public void onRequestFinishedError(RequestType requestType,
			Bundle resultData) {

		switch (requestType) {
			// Failure leaves the profile views showing whatever was bound last.
			case GET_GAMER_PROFILE: {
	
			
			} break;
		}
	}	
}
