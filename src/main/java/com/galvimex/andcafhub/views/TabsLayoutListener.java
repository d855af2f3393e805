/*
 * Runs once after the strip's first global layout: it unregisters itself, then copies the pager's
 * current item into the strip and scrolls to that tab.
 */
package com.galvimex.andcafhub.views;

import android.os.Build;
import android.view.ViewTreeObserver;

final class TabsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PagerSlidingTabStrip strip;

    TabsLayoutListener(final PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onGlobalLayout() {
        // set a default current item only when layout is ready
        if (Build.VERSION.SDK_INT < 16) {
            // Removing the listener first keeps later layouts from running this again; API 16
            // renamed the method, hence the version check.
            this.strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        this.strip.currentPosition = this.strip.pager.getCurrentItem();
        this.strip.scrollToChild(this.strip.currentPosition, 0);
    }
}
