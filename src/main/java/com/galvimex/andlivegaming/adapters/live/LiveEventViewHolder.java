/*
 * Holder for the views of one live-event row. Its protected constructor limits creation to this
 * package, where LiveEventAdapter builds it for freshly inflated rows.
 */
package com.galvimex.andlivegaming.adapters.live;

import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;

public final class LiveEventViewHolder {
	protected LiveEventViewHolder() {};

	public TextView rank;
	public TextView name1;
	public TextView name2;
	public TextView score;
	public TextView date;
	public TextView subtitle;
	public TextView points;
	public AsyncImageView logo1;
	public AsyncImageView logo2;
	public TextView status;
}
