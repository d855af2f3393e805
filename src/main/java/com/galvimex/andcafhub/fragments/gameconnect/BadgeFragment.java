/*
 * Extends the library badge fragment: after the superclass builds the view, it looks up the share
 * view by id and, only when that view exists, gives it a white ripple through RippleDrawable.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.views.RippleDrawable;

public class BadgeFragment extends com.galvimex.andlivegaming.fragments.BadgeFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View share = findViewById(R.id.share);
        if (share != null) {
            RippleDrawable.createRipple(share, Color.WHITE);
        }
    }
}
