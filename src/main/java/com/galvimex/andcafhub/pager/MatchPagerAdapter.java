/*
 * Fragment pager for a single match, with pages for events, lineups and statistics built from the
 * same Match object. getItem and getPageTitle use the same position mapping, so each title matches
 * its page. The page count decides whether the statistics page can be reached at all, and that
 * depends on the competition id.
 */
package com.galvimex.andcafhub.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.fragments.MatchEventFragment;
import com.galvimex.andcafhub.fragments.MatchLineUpsFragment;
import com.galvimex.andcafhub.fragments.MatchStatFragment;
import com.galvimex.gsm.model.Match;
import com.galvimex.utils.adapters.TrackingFragmentPagerAdapter;

public final class MatchPagerAdapter extends TrackingFragmentPagerAdapter {
	private Match mMatch;
	private int mCompetitionId;
	private Context mContext;

	public MatchPagerAdapter(FragmentManager fm, Context context, Match match,
			int competitionId) {
		super(fm);
		this.mMatch = match;
		this.mContext = context;
		this.mCompetitionId = competitionId;
	}

	@Override
	public final Fragment getItem(int position) {
		// Positions 0, 1 and 2 map to events, lineups and statistics. Any other position falls
		// back to the events page.
		switch (position) {
		case 0:
			return MatchEventFragment.newInstance(mMatch);
		case 1:
			return MatchLineUpsFragment.newInstance(mMatch);
		case 2:
			return MatchStatFragment.newInstance(mMatch);
		default:
			return MatchEventFragment.newInstance(mMatch);
		}
	}
	@Override
	public final int getCount() {
		// A null match yields no pages, so getItem is never asked for a page of a missing match.
		if (mMatch == null)
			return 0;
		// The stats page is only shown for the GSM competition
		if (mCompetitionId == mContext.getResources().getInteger(R.integer.nq_id_gsm)) {
			// Only a competition id equal to the nq_id_gsm resource exposes position 2. Any other
			// id gives 2 pages, so the statistics fragment is never created for it.
			return 3;
		}
		return 2;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		String title = "";
		// Mirrors the switch in getItem, including the fallback to the event title for unknown
		// positions.
		switch (position) {
		case 0:
			title = mContext.getString(R.string.ch_match_event);
			break;
		case 1:
			title = mContext.getString(R.string.ch_match_lineups);
			break;
		case 2:
			title = mContext.getString(R.string.ch_match_stats);
			break;
		default:
			title = mContext.getString(R.string.ch_match_event);
			break;
		}
		return title;
	}
}
