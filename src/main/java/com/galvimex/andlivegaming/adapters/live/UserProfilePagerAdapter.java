/*
 * Two-page pager for a gamer's profile: page 0 lists the gamer's events and page 1 the gamer's
 * trophies. Each getItem call creates a new fragment and puts the gamer id into its arguments
 * under "gc_gamer_id", so both pages work on the same gamer. Titles come from string resources in
 * the same order. Any other position gives a null fragment and a null title, matching the count of
 * 2.
 */
package com.galvimex.andlivegaming.adapters.live;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.fragments.UserTrophiesListFragment;
import com.galvimex.andlivegaming.fragments.soccer.UserEventsListFragment;
import com.galvimex.utils.adapter.BaseFragmentPagerAdapter;

public final class UserProfilePagerAdapter extends BaseFragmentPagerAdapter {

	protected Context mContext;
	/**
	 * Set once from the constructor argument and copied into the arguments of every fragment
	 * getItem creates.
	 */
	private String gamer_id;

	public UserProfilePagerAdapter(Context context, FragmentManager fm, String gamer_of) {
		super(fm);

		mContext = context;
		gamer_id = gamer_of;
	}

	@Override
	public Fragment getItem(int i) {

		Fragment fragment = null;

		switch (i) {

		case 0:

			fragment = new UserEventsListFragment();
			Bundle bundle1 = new Bundle();
			bundle1.putString("gc_gamer_id", gamer_id);
			fragment.setArguments(bundle1);
			break;
			
		case 1:
			
			fragment = new UserTrophiesListFragment();
			Bundle bundle2 = new Bundle();
			bundle2.putString("gc_gamer_id", gamer_id);
			fragment.setArguments(bundle2);
			break;

		}

		return fragment;

	}

	@Override
	public CharSequence getPageTitle(int position) {

		String title = null;

		switch (position) {

		case 0:

			title = mContext.getString(ColorResources.userEventsTitle);
			break;
			
		case 1:
			
			title = mContext.getString(ColorResources.userTrophiesTitle);
			break;

		}

		return title;

	}

	@Override
	public int getCount() {

		return 2;
	}
}
