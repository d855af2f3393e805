/*
 * A nested NetcoDataFragment that leaves the action bar alone and keeps the host's ribbon id.
 */
package com.galvimex.andcafhub.abstracts;

import android.support.v7.app.ActionBar;

public abstract class NetcoDataChildFragment extends NetcoDataFragment {

    @Override
    protected void setActionBar(ActionBar actionBar) {
    }

    @Override
    protected int getRibbonId() {
        return 0;
    }

    protected void setCurrentFragment() {
    }

}
