/*
 * Makes a touched view take focus on press or release, then returns false so the view still
 * handles the touch itself.
 */
package com.galvimex.twitternetcolib;

import android.view.MotionEvent;
import android.view.View;

final class FocusOnTouchListener implements View.OnTouchListener {
	final TwitterConnexionActivity activity;

	FocusOnTouchListener(TwitterConnexionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
    	// Other actions, such as moves, are ignored.
    	switch (event.getAction()) {
    		case MotionEvent.ACTION_DOWN:
    		case MotionEvent.ACTION_UP:
    			if (!v.hasFocus()) {
    				v.requestFocus();
    			}
    			break;
    	}
    	return false;
    }
}
