/*
 * Pages through a list of matches and builds one BlockFragmentItem per match. Every page gets the
 * same enable flag and Competition given to the constructor. setData swaps the list, and because
 * getItemPosition disowns every page, the pager rebuilds the pages it already shows.
 */
package com.galvimex.andcafhub.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galvimex.andcafhub.bo.Competition;
import com.galvimex.andcafhub.fragments.BlockFragmentItem;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;

public final class MatchPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Match> mMatches;
    private boolean mIsEnable;
    private Competition mCompetition;

    public MatchPagerAdapter(final FragmentManager fragmentManager, final ArrayList<Match> matches,
            final boolean isEnable, final Competition competition) {
        super(fragmentManager);
        this.mCompetition = competition;
        this.mMatches = matches;
        this.mIsEnable = isEnable;
    }

    /**
     * The list is swapped, not copied; the pages already built are built again with their new
     * match (getItemPosition).
     */
    public final void setData(final ArrayList<Match> matches) {
        this.mMatches = matches;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list gives zero pages, so the adapter can be built before any matches exist.
        return this.mMatches == null ? 0 : this.mMatches.size();
    }

    @Override
    public final int getItemPosition(final Object object) {
        // POSITION_NONE makes FragmentStatePagerAdapter drop and recreate each live page after
        // notifyDataSetChanged, so the new match list appears.
        return POSITION_NONE;
    }

    @Override
    public final Fragment getItem(final int position) {
        final BlockFragmentItem blockFragmentItem = new BlockFragmentItem();

        // The new BlockFragmentItem only serves to call newInstance; the fragment that newInstance
        // returns is the page.
        return blockFragmentItem.newInstance(mMatches.get(position), mIsEnable, mCompetition);

    }
}
