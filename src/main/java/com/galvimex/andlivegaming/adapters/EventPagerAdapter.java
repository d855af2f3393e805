/*
 * Supplies a two-page pager for one event: position 0 gets a new EventQuestionsFragment and
 * position 1 a new EventResultsFragment, each handed the bundle that Navigator.eventBundle builds
 * from the stored event, with tab titles read from string resources through the stored context.
 */
package com.galvimex.andlivegaming.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.fragments.EventQuestionsFragment;
import com.galvimex.andlivegaming.fragments.EventResultsFragment;
import com.galvimex.andlivegaming.navigation.Navigator;
import com.galvimex.utils.adapters.BaseFragmentPagerAdapter;

public final class EventPagerAdapter extends BaseFragmentPagerAdapter {

	protected Context mContext;
	protected Event mEvent;

	public EventPagerAdapter(Context context, FragmentManager fm, Event event) {
		super(fm);
		mContext = context;
		mEvent = event;
	}

	@Override
	public Fragment getItem(int position) {
		// Any position other than 0 or 1 leaves the fragment null and skips the arguments, and
		// getPageTitle likewise returns null; the count of 2 keeps the pager within range.
		Fragment fragment = null;
		switch(position) {
			case 0 : {
				fragment = new EventQuestionsFragment();
				break;
			}
			case 1 : {
				fragment = new EventResultsFragment();
				break;
			}
		}
		if (fragment != null) {
			fragment.setArguments(Navigator.eventBundle(mEvent));
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;
		switch(position) {
			case 0 : {
				title = mContext.getString(StringResources.tab_questions);
				break;
			}
			case 1 : {
				title = mContext.getString(StringResources.tab_results);
				break;
			}
		}
		return title;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
