package com.galvimex.utils.adapters;

import android.support.v4.app.FragmentManager;

/**
 * {@link com.galvimex.utils.adapter.BaseFragmentPagerAdapter} under the name some pagers use.
 */
public abstract class BaseFragmentPagerAdapter extends com.galvimex.utils.adapter.BaseFragmentPagerAdapter {

    /**
     * Adds no behaviour; subclasses of either name act the same.
     */
    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
