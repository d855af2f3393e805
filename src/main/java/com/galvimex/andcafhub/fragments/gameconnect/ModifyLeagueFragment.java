/*
 * After the superclass builds the view, it gives the inherited mSave view a white ripple, skipping
 * this when mSave is null.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.galvimex.andcafhub.views.RippleDrawable;

public class ModifyLeagueFragment extends com.galvimex.andlivegaming.fragments.ModifyLeagueFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mSave != null) {
            RippleDrawable.createRipple(mSave, Color.WHITE);
        }
    }
}
