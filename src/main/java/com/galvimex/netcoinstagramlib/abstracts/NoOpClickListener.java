/*
 * Dialog click handler whose onClick ignores the click, so only the dialog's default handling
 * happens.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

	final InstagramDataFragment fragment;

	NoOpClickListener(final InstagramDataFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
