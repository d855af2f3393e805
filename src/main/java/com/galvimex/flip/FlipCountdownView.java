package com.galvimex.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A digit tile of the splash countdown.
 */
public class FlipCountdownView extends View {

    public FlipCountdownView(Context context, AttributeSet attrs) {
        // A plain View with no onDraw of its own: it draws only its background.
        super(context, attrs);
    }
}
