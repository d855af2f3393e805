/*
 * Gives a touched view input focus on press or release when it lacks focus, then returns false so
 * the view still handles the touch itself.
 */
package com.galvimex.netcoinstagramlib;

import android.view.MotionEvent;
import android.view.View;

final class FocusOnTouchListener implements View.OnTouchListener {

	final InstagramRequestPermissionActivity activity;

	FocusOnTouchListener(InstagramRequestPermissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		}
		return false;
	}

}
