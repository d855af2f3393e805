/*
 * Soccer results screen for the stored user: the parent's pager gets a profile pager adapter keyed
 * by the user id that UserPrefs returns for the activity.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.support.v4.view.PagerAdapter;

import com.galvimex.andlivegaming.adapters.live.UserProfilePagerAdapter;
import com.galvimex.andlivegaming.fragments.UserResultsFragment;
import com.galvimex.andlivegaming.navigation.UserPrefs;

public class UserSoccerResultsFragment extends UserResultsFragment {

	@Override
	protected PagerAdapter createViewPagerAdapter() {
		return new UserProfilePagerAdapter(getActivity(), getChildFragmentManager(), UserPrefs.getUserId(getActivity()));
	}
    
}
