package com.galvimex.utils.adapters;

import android.support.v4.app.FragmentManager;

/**
 * A pager adapter that tracks its fragments, so getFragment(int) finds the page at a position.
 */
public abstract class TrackingFragmentPagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * Adds nothing to BaseFragmentPagerAdapter; the tracking is done there.
     */
    public TrackingFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
