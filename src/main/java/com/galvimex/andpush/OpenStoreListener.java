/*
 * Dialog button handler that opens the given update URL with an ACTION_VIEW intent and then
 * finishes the activity. If no installed app can handle the URL, a long toast is shown instead and
 * the activity stays open.
 */
package com.galvimex.andpush;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class OpenStoreListener implements DialogInterface.OnClickListener {
	final String url;
	final Activity activity;

	OpenStoreListener(final String url, final Activity activity) {
		this.url = url;
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog,
			final int which) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
			activity.finish();
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, ResStringIds.NO_STORE_MESSAGE,
					Toast.LENGTH_LONG).show();
		}
	}
}
