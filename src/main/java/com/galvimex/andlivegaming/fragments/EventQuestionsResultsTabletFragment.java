package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andlivegaming.LayoutResources;

/**
 * Tablet layout of the questions and results screen; it uses its own layout file.
 */
public class EventQuestionsResultsTabletFragment extends
		EventQuestionsResultsFragment {

	/**
	 * Overridden so no ranking child is added; the receiver for live question events is still
	 * registered, as the base method does.
	 */
	@Override
	protected void setRankingFragment() {
		// The tablet variant adds no ranking fragment here
		registerReceiver();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater
				.inflate(LayoutResources.an_am_f_event_qr_tablet, container, false);
	}

}
