// Stand-in for ViewPagerIndicator's page indicator interface (obfuscated name the code casts to).
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface f {
    void setViewPager(ViewPager viewPager);
}
