/*
 * A plain holder for one article row's title, date, icon and AsyncImageView fields, with no logic.
 */
package com.galvimex.andcafhub.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;

public final class ArticleViewHolder {
    public TextView mTitle;
    public TextView mDate;
    public ImageView icon;
    public AsyncImageView mImage;
}
