/*
 * After the superclass builds the view, it keeps a reference to the eventsContainer view and, when
 * the inherited mViewPager exists, installs a CenterScalePageTransformer on it, with true asking
 * the pager to draw pages in reverse order.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.os.Bundle;
import android.view.View;

import com.galvimex.andcafhub.R;
import com.galvimex.andlivegaming.ui.CenterScalePageTransformer;

public class EventDetailFragment extends com.galvimex.andlivegaming.fragments.soccer.EventDetailFragment {

    protected View eventsContainer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        eventsContainer = findViewById(R.id.eventsContainer);

        if (mViewPager != null) {
            mViewPager.setPageTransformer(true, new CenterScalePageTransformer());
        }
    }
}
