// Stand-in for ViewPagerIndicator's page indicator interface, with the one member the code calls.
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator {
    void setViewPager(ViewPager viewPager);
}
