/*
 * Caches one list row's child views and is stored as the row's tag by InstagramListAdapter. The
 * position field is rewritten on every bind, and onClick reads it to find the liked feed.
 */
package com.galvimex.netcoinstagramlib.listview;

import android.widget.CheckedTextView;
import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;

final class ListViewHolder  {
    TextView nameView;
    TextView fullNameView;
    TextView captionView;
    AsyncImageView avatar;
    AsyncImageView imageView;
    TextView dateView;
    TextView commentPreviewView;
    CheckedTextView likeView;
    TextView commentsView;
    int position;
    final InstagramListAdapter adapter;
    
    ListViewHolder(InstagramListAdapter parent) {
        this.adapter = parent;
    }
}
