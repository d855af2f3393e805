/*
 * Caches one grid cell's like, comment and image views and the position it shows;
 * InstagramGridAdapter stores it as the cell's tag.
 */
package com.galvimex.netcoinstagramlib.listview;

import android.widget.CheckedTextView;
import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;

final class GridViewHolder {
    CheckedTextView likeView;
    TextView commentsView;
    AsyncImageView imageView;
    int position;
    final InstagramGridAdapter adapter;
    
    GridViewHolder(InstagramGridAdapter parent) {
        this.adapter = parent;
    }
}
