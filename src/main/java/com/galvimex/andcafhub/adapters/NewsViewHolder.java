/*
 * Caches the picture, title, date and icon views of one news row so NewsAdapter looks them up only
 * once.
 */
package com.galvimex.andcafhub.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;

public final class NewsViewHolder {
    public AsyncImageView mImage;
    public TextView mTitle;
    public TextView mDate;
    public ImageView icon;
}
