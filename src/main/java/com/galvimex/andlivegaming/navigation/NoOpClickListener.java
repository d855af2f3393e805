package com.galvimex.andlivegaming.navigation;

import android.view.View;

/**
 * Click listener that ignores every click.
 */
final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View pView) {
        //do nothing
    }
}
