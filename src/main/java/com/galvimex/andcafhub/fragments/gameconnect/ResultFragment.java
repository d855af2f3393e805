/*
 * After the superclass builds the view, it gives the inherited share view a white ripple, skipping
 * this when share is null.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.galvimex.andcafhub.views.RippleDrawable;

public class ResultFragment extends com.galvimex.andlivegaming.fragments.ResultFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (share != null) {
            RippleDrawable.createRipple(share, Color.WHITE);
        }
    }

}
