/*
 * Supplies the four main tabs to a ViewPager. getItem creates each tab's fragment and getIconResId
 * gives its indicator icon, both indexed by the same position from 0 to 3, so the switch, the icon
 * array and getCount must stay in step.
 */
package com.galvimex.andcafhub.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.fragments.CafFragment;
import com.galvimex.andcafhub.fragments.CafTVFragment;
import com.galvimex.andcafhub.fragments.FanzoneFragment;
import com.galvimex.andcafhub.fragments.MenuFragment;
import com.viewpagerindicator.IconPagerAdapter;

/**
 * ViewPagerAdapter for the main tabs
 */
public final class MainPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

    /**
     * Instantiate adapter
     */
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Return {@link android.support.v4.app.Fragment} for passed position
     */
    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 3 fall through the switch and return null.
        Fragment result = null;
        switch (position) {
            case 0:
                result = new CafFragment();
                break;
            case 1:
                result = new FanzoneFragment();
                break;
            case 2:
                result = new CafTVFragment();
                break;
            case 3:
                result = new MenuFragment();
                break;
        }
        return result;
    }

    /**
     * Return icons associated to the fragment for tab indicator
     */
    private static final int[] tabIcons = new int[]{
            R.drawable.bg_tab_caf,
            R.drawable.bg_tab_fanzone,
            R.drawable.bg_tab_tv,
            R.drawable.bg_tab_menu
    };

    @Override
    public int getIconResId(final int position) {
        // Indexes follow getItem: 0 CafFragment, 1 FanzoneFragment, 2 CafTVFragment, 3
        // MenuFragment; a position of 4 or more throws ArrayIndexOutOfBoundsException.
        return tabIcons[position];
    }

    /**
     * Always return 4 tabs
     */
    @Override
    public int getCount() {
        // Raising this count without adding a case and an icon makes getItem return null and
        // getIconResId read past the array.
        return 4;
    }
}
