/*
 * Match block variant labelled with ch_menu_caf_nation under "league_name". Its getIsEnable
 * returns false, so its MatchPagerAdapter is built with the enable flag off.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.Competition;

public class BlockMatchNQFragment extends BlockMatchFragment {

    public static Fragment newInstance(Competition competition) {
        Fragment fragment = new BlockMatchNQFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("competition", competition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("league_name", getString(R.string.ch_menu_caf_nation));
        return bundle;
    }

    @Override
    protected boolean getIsEnable() {
        // BlockMatchFragment passes this false to MatchPagerAdapter in place of its default true.
        return false;
    }
}
