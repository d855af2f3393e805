// Stand-in for ViewPagerIndicator's TitlePageIndicator: shows the title of the pager's current page.
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TitlePageIndicator extends TextView implements PageIndicator {

    private ViewPager viewPager;

    public TitlePageIndicator(Context context) {
        this(context, null);
    }

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                showTitle(viewPager.getCurrentItem());
            }
        });
        showTitle(pager.getCurrentItem());
    }

    private void showTitle(int position) {
        if (position < viewPager.getAdapter().getCount()) {
            setText(viewPager.getAdapter().getPageTitle(position));
        }
    }
}
