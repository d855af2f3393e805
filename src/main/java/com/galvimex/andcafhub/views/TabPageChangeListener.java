/*
 * Keeps the tab strip in step with its ViewPager and forwards every page event to the strip's
 * optional delegate listener. While scrolling, it records the position and offset on the strip,
 * scrolls the tab row and redraws. When scrolling goes idle, it snaps to the current item. On
 * selection, it updates the active tab only when the strip's tabSwitch flag is set.
 */
package com.galvimex.andcafhub.views;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerSlidingTabStrip strip;

    private TabPageChangeListener(final PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    // the second argument is ignored
    TabPageChangeListener(final PagerSlidingTabStrip strip, byte b) {
        this(strip);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        this.strip.currentPosition = position;
        this.strip.currentPositionOffset = positionOffset;
        // The scroll offset is the page fraction times the current tab's width: an offset of 0.25
        // over a 200px tab passes 50 to scrollToChild.
        this.strip.scrollToChild(position, (int) (positionOffset * this.strip.tabsContainer
                .getChildAt(position).getWidth()));
        this.strip.invalidate();
        if (this.strip.delegatePageListener != null) {
            this.strip.delegatePageListener.onPageScrolled(position, positionOffset,
                    positionOffsetPixels);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            this.strip.scrollToChild(this.strip.pager.getCurrentItem(), 0);
        }
        if (this.strip.delegatePageListener != null) {
            this.strip.delegatePageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        if (this.strip.tabSwitch) {
            this.strip.updateActivateTab(position);
        }
        if (this.strip.delegatePageListener != null) {
            this.strip.delegatePageListener.onPageSelected(position);
        }
    }
}
