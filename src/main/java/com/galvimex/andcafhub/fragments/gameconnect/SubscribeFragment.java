/*
 * After the superclass builds the view, it gives the inherited mSaveButton a white ripple through
 * RippleDrawable, skipping this when it is null.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.galvimex.andcafhub.views.RippleDrawable;

public class SubscribeFragment extends com.galvimex.andlivegaming.fragments.SubscribeFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mSaveButton != null) {
            RippleDrawable.createRipple(mSaveButton, Color.WHITE);
        }
    }
}
