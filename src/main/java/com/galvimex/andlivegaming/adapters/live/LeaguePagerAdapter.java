/*
 * Single-page pager showing the ranking for one League. getItem builds a RankingLeagueFragment and
 * puts the league into its arguments as a Parcelable under "league", so the fragment receives the
 * league that way. The page title is the ranking title string. Any position other than 0 yields a
 * null fragment and a null title, matching the count of 1.
 */
package com.galvimex.andlivegaming.adapters.live;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.League;
import com.galvimex.andlivegaming.fragments.RankingLeagueFragment;
import com.galvimex.utils.adapter.BaseFragmentPagerAdapter;

public final class LeaguePagerAdapter extends BaseFragmentPagerAdapter {

	protected Context mContext;
	/**
	 * Set at construction and placed into the fragment's arguments each time page 0 is created.
	 */
	protected League mLeague;

	public LeaguePagerAdapter(Context context, FragmentManager fm, League league) {
		super(fm);

		mContext = context;
		mLeague = league;
	}

	@Override
	public Fragment getItem(int i) {

		Fragment fragment = null;

		switch (i) {

		case 0:

			fragment = new RankingLeagueFragment();

			final Bundle args = new Bundle();
			args.putParcelable("league", mLeague);
			fragment.setArguments(args);

			break;

		}

		return fragment;

	}

	@Override
	public CharSequence getPageTitle(int position) {

		String title = null;

		switch (position) {

		case 0:

			title = mContext.getString(ColorResources.rankingTitle);
			break;
		}

		return title;
	}

	@Override
	public int getCount() {

		return 1;
	}
}
