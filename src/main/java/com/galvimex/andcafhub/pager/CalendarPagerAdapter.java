/*
 * Fragment pager that shows one CalendarFragment page per GroupMatchesByMonth entry, using each
 * entry's title as the tab label. The list is kept by reference. The match-item flag and the
 * competition id are passed unchanged to every page it creates. A null or empty list produces zero
 * pages, and all three methods guard against that case.
 */
package com.galvimex.andcafhub.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andcafhub.bo.GroupMatchesByMonth;
import com.galvimex.andcafhub.fragments.CalendarFragment;
import com.galvimex.utils.adapters.TrackingFragmentPagerAdapter;

import java.util.ArrayList;

public final class CalendarPagerAdapter extends TrackingFragmentPagerAdapter {
	private ArrayList<GroupMatchesByMonth> listGroupMatchesByMonth;
	private boolean mIsMatchIteamEnable;
	private int mCompetitionId;

	public CalendarPagerAdapter(FragmentManager fm,
			ArrayList<GroupMatchesByMonth> listGroupMatchesByMonth,boolean enable,int competitionId) {
		super(fm);
		this.listGroupMatchesByMonth = listGroupMatchesByMonth;
		this.mIsMatchIteamEnable = enable;
		this.mCompetitionId = competitionId;
	}

	@Override
	public final Fragment getItem(int position) {
		// Returns null for a null or empty list. getCount reports 0 in that case, so the pager
		// asks for no items. A position outside the list throws from ArrayList.get.
		if (listGroupMatchesByMonth != null && listGroupMatchesByMonth.size() > 0) {
			return CalendarFragment.newInstance(listGroupMatchesByMonth
					.get(position),mIsMatchIteamEnable,mCompetitionId);
		}
		return null;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// Falls back to an empty title under the same null-or-empty condition that getItem checks.
		if (listGroupMatchesByMonth != null && listGroupMatchesByMonth.size() > 0) {
			return listGroupMatchesByMonth.get(position).title;
		}
		return "";
	}

	@Override
	public final int getCount() {
		if (listGroupMatchesByMonth == null || listGroupMatchesByMonth.size() <= 0)
			return 0;
		return listGroupMatchesByMonth.size();
	}
}
