/*
 * Bound to one tab of the strip with a fixed index; a click sets the strip's ViewPager current
 * item to that index.
 */
package com.galvimex.andcafhub.views;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    final PagerSlidingTabStrip strip;
    final int tabIndex;

    TabClickListener(final PagerSlidingTabStrip strip, final int tabIndex) {
        this.strip = strip;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onClick(View v) {
        this.strip.pager.setCurrentItem(this.tabIndex);
    }
}
