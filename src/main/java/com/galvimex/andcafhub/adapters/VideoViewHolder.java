/*
 * Caches the thumbnail, title, date and icon views of one video row.
 */
package com.galvimex.andcafhub.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;

public final class VideoViewHolder {
    public AsyncImageView mImage;
    public TextView mTitle;
    public TextView mDate;
    public ImageView icon;

    /**
     * The adapter that created this holder, set once in the constructor.
     */
    final VideoAdapter owner;

    public VideoViewHolder(final VideoAdapter owner) {
        this.owner = owner;
    }
}
