/*
 * After the superclass builds the view, it gives the inherited mSubmitButton a white ripple
 * through RippleDrawable, skipping this when it is null.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.galvimex.andcafhub.views.RippleDrawable;

public class QuestionFragment extends com.galvimex.andlivegaming.fragments.QuestionFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mSubmitButton != null) {
            RippleDrawable.createRipple(mSubmitButton, Color.WHITE);
        }
    }
}
