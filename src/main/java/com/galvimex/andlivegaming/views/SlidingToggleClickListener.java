/*
 * Click listener SlidingUpLayout puts on its handle view; every click calls toggle to slide the
 * panel open or closed.
 */
package com.galvimex.andlivegaming.views;

import android.view.View;

final class SlidingToggleClickListener implements View.OnClickListener {

    final SlidingUpLayout slidingLayout;

    SlidingToggleClickListener(SlidingUpLayout slidingLayout) {
        this.slidingLayout = slidingLayout;
    }

    @Override
    public final void onClick(View v) {
        slidingLayout.toggle();
    }
}
