/*
 * Adapter that renders TwitterUpdate rows from a caller-given layout and reuses recycled views;
 * LayoutIds.loaderItem goes to BaseDataAdapter.
 */
package com.galvimex.twitternetcolib.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.twitternetcolib.LayoutIds;
import com.galvimex.twitternetcolib.ViewIds;
import com.galvimex.twitternetcolib.abstracts.BaseDataAdapter;
import com.galvimex.twitternetcolib.bo.TwitterUpdate;

/**
 * Tweet rows: author, text and date; a single-tweet list keeps only its first tweet.
 */
public class TwitterUpdateAdapter extends BaseDataAdapter<TwitterUpdate> {

    private final int mItemLayout;
    private final boolean mSingleTweet;

    public TwitterUpdateAdapter(Context context, int itemLayout, boolean singleTweet) {
        super(context, LayoutIds.loaderItem);
        mItemLayout = itemLayout;
        mSingleTweet = singleTweet;
    }

    @Override
    public int getCount() {
        // Single-tweet mode caps the count at one: 0 items give 0 and 5 give 1, so only position 0
        // is ever bound.
        return mSingleTweet ? Math.min(1, super.getCount()) : super.getCount();
    }

    @Override
    protected View createItemView(int position, View v, ViewGroup parent) {
        // A recycled view is refilled in place; a new one is inflated from mItemLayout without
        // being attached to the parent.
        if (v == null) {
            v = mInflater.inflate(mItemLayout, parent, false);
        }
        TwitterUpdate tweet = getItem(position);
        // The author's name and picture are set only when the tweet has a user.
        if (tweet.user != null) {
            ((TextView) v.findViewById(ViewIds.title)).setText(tweet.user.name);
            ((AsyncImageView) v.findViewById(ViewIds.image)).setUrl(tweet.user.profileImageUrl);
        }
        ((TextView) v.findViewById(ViewIds.text)).setText(tweet.text);
        ((TextView) v.findViewById(ViewIds.time)).setText(tweet.createdAt);
        return v;
    }
}
