/*
 * Plain holder for the views of one event row. EventListAdapter fills it once per view and keeps
 * it as the row's tag.
 */
package com.galvimex.andlivegaming.adapters.live;

import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;

public final class EventViewHolder {
	public TextView name1;
	public TextView name2;
	public TextView score;
	public TextView date;
	public TextView time;
	public AsyncImageView logo1;
	public AsyncImageView logo2;
	public TextView status;
}
