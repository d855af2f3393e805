/*
 * Soccer variant of the league detail screen: it gives the parent a pager adapter built from the
 * activity, the child fragment manager and the inherited mLeague.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.support.v4.view.PagerAdapter;

import com.galvimex.andlivegaming.adapters.live.LeaguePagerAdapter;
import com.galvimex.andlivegaming.fragments.LeagueDetailFragment;

public class LeagueSoccerDetailFragment extends LeagueDetailFragment{

	@Override
	protected PagerAdapter createViewPagerAdapter() {
		return new LeaguePagerAdapter(getActivity(), getChildFragmentManager(), mLeague);
	}
}
