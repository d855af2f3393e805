/*
 * Supplies a two-page pager: page 0 is an overall ranking fragment and page 1 a my-leagues ranking
 * fragment, with titles taken from string resources in the same order. Each getItem call creates a
 * new fragment instance. Positions other than 0 and 1 return a null fragment and a null title, so
 * getCount must stay in step with the switch cases.
 */
package com.galvimex.andlivegaming.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.fragments.RankingMyLeaguesFragment;
import com.galvimex.andlivegaming.fragments.RankingOverallFragment;
import com.galvimex.utils.adapter.BaseFragmentPagerAdapter;

public final class RankingPagerAdapter extends BaseFragmentPagerAdapter {

	/**
	 * Only getPageTitle uses this, to resolve the title strings.
	 */
	protected Context mContext; 

	public RankingPagerAdapter(Context context, FragmentManager fm) {
		super(fm);

		mContext = context;
	}

	@Override
	public Fragment getItem(int i) {

		Fragment fragment = null;

		switch (i) {

		case 0:

			fragment = new RankingOverallFragment();
			break;

		case 1:

			// My Leagues
			fragment = new RankingMyLeaguesFragment();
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

		case 1:

			title = mContext.getString(ColorResources.myLeaguesTitle);
			break;

		}

		return title;

	}

	@Override
	public int getCount() {

		return 2;
	}
}
