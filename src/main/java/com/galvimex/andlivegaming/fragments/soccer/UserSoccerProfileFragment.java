/*
 * Soccer profile screen: it gives the parent a profile pager adapter for the userId the parent
 * passes in, built on the child fragment manager.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.support.v4.view.PagerAdapter;

import com.galvimex.andlivegaming.adapters.live.UserProfilePagerAdapter;
import com.galvimex.andlivegaming.fragments.UserProfileFragment;

public class UserSoccerProfileFragment extends UserProfileFragment {

	@Override
	protected PagerAdapter createViewPagerAdapter(String userId) {
		return new UserProfilePagerAdapter(getActivity(), getChildFragmentManager(), userId);
	}

}
