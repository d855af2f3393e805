package com.galvimex.utils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * A FragmentPagerAdapter that remembers the fragment at each position while the pager holds it.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private final SparseArray<Fragment> mFragments = new SparseArray<Fragment>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // This also runs when the FragmentManager hands back an existing fragment, so the map
        // follows the instance the pager actually shows.
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After this, getFragment returns null for the position, even if the fragment is still
        // held by the FragmentManager.
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The fragment the pager holds at position, or null.
     */
    public Fragment getFragment(int position) {
        return mFragments.get(position);
    }
}
