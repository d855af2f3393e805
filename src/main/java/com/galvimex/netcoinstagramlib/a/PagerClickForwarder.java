/*
 * Click listener set on every pager page; it ignores which view was clicked and calls the
 * adapter's ViewPagerClickListener with no arguments.
 */
package com.galvimex.netcoinstagramlib.a;

import android.view.View;

final class PagerClickForwarder implements View.OnClickListener{
    final InstagramPagerAdapter adapter;

    PagerClickForwarder(InstagramPagerAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onViewPagerClicked();
    }
}
