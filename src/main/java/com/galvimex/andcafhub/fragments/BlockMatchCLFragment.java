/*
 * Match block variant that differs from BlockMatchFragment in two places: it inflates the
 * fgt_block_match_odd layout, and its getBundle labels it with ch_menu_caf_champ under
 * "league_name".
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.Competition;

public class BlockMatchCLFragment extends BlockMatchFragment {

    public static Fragment newInstance(Competition competition) {
        Fragment fragment = new BlockMatchCLFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("competition", competition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This layout must still contain the ids that BlockMatchFragment.onViewCreated looks up:
        // compName, logoComp, viewPager, indicator and detail.
        return layoutInflater.inflate(R.layout.fgt_block_match_odd, viewGroup, false);
    }

    @Override
    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("league_name", getString(R.string.ch_menu_caf_champ));
        return bundle;
    }
}
