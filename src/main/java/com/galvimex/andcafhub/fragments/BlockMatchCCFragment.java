/*
 * Match block that takes all layout, loading and refresh behaviour from BlockMatchFragment and
 * changes only getBundle, which carries the ch_menu_caf_confed label.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.Competition;

public class BlockMatchCCFragment extends BlockMatchFragment {

    public static Fragment newInstance(Competition competition) {
        Fragment fragment = new BlockMatchCCFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("competition", competition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("league_name", getString(R.string.ch_menu_caf_confed));
        return bundle;
    }
}
