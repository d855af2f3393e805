/*
 * Gives the touched view focus on touch down or up when it lacks focus.
 */
package com.galvimex.netcoinstagramlib;

import android.view.MotionEvent;
import android.view.View;

final class ConnexionTouchListener implements View.OnTouchListener {

	final InstagramConnexionActivity activity;

	ConnexionTouchListener(InstagramConnexionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!view.hasFocus()) view.requestFocus();
				break;
		}
		// Returning false leaves the event unconsumed, so the view still handles the touch itself.
		return false;
	}

}
