/*
 * Event ranking screen. It embeds a RankingEventFragment for the event from the "Events" argument.
 * On every resume it requests the user's rank and score for that event and binds the returned rank
 * and gamer to this fragment through ProfileHelper. Request errors are ignored.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.Gamer;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.navigation.ProfileHelper;

public class EventRankingFragment extends NetcoDataFragment {

	protected RankingEventFragment mResults;

	protected Event mEvent;

	private Rank rank = null;

	private Gamer gamer = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(LayoutResources.an_am_f_event_ranking, container,
				false);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		// Read before the child is built, since the child receives mEvent in its arguments.
		initialize(getArguments());

		final FragmentTransaction fragmentTransaction = getChildFragmentManager()
				.beginTransaction();
		mResults = new RankingEventFragment();

		Bundle bundle = new Bundle();
		bundle.putParcelable("Events", mEvent);

		mResults.setArguments(bundle);

		// replace keeps a single child in the container even when the view is re-created.
		fragmentTransaction.replace(ViewIdResources.event_ranking_container, mResults);
		fragmentTransaction.commit();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Repeated on each resume so the rank shown stays current after returning to the screen.
		loadRequest(RequestType.GET_MY_RANK_AND_SCORE_FOR_A_EVENT,
				BundleArgs.createEventBundle(mEvent));
	}

	protected void initialize(final Bundle bundle) {
		if (bundle != null) {
			mEvent = bundle.getParcelable("Events");
		}
	}

	
    @Override
    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
        switch (requestType) {
            case GET_MY_RANK_AND_SCORE_FOR_A_EVENT:
                rank = resultData.getParcelable("rank");
                gamer = resultData.getParcelable("gamer");

                ProfileHelper.bindGamerProfile(this, gamer, rank);

                break;
            default :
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
