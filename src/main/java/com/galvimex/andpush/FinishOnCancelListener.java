/*
 * Finishes the given activity when its dialog is cancelled, such as with the back key; a plain
 * dismiss leaves the activity open.
 */
package com.galvimex.andpush;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
	final Activity activity;

	FinishOnCancelListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		activity.finish();
	}
}
