/*
 * After the superclass builds the view, it gives the inherited save view a white ripple, skipping
 * this when save is null.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.galvimex.andcafhub.views.RippleDrawable;

public class EditProfileFragment extends com.galvimex.andlivegaming.fragments.EditProfileFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (save != null) {
            RippleDrawable.createRipple(save, Color.WHITE);
        }
    }
}
