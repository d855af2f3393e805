/*
 * Adapter that shows Instagram feed entries as rows with an asynchronously loaded image, a
 * formatted creation time and a caption. Every add, clear and remove goes to the DataListAdapter
 * first and then to the FeedCollection passed in, so both keep the same order and size. Image taps
 * are routed through this adapter as the click listener. Each bind stores the row position as a
 * string tag on the image, and onClick reads it back to call the ImageClickListener with that feed
 * entry.
 */
package com.galvimex.andcafhub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.foxykeep.datadroid.network.TimeUtils;
import com.galvimex.andcafhub.R;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.netcoinstagramlib.abstracts.CommentClickListener;
import com.galvimex.netcoinstagramlib.abstracts.DataListAdapter;
import com.galvimex.netcoinstagramlib.abstracts.FeedCollection;
import com.galvimex.netcoinstagramlib.abstracts.ImageClickListener;
import com.galvimex.netcoinstagramlib.abstracts.LikeClickListener;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;

import java.util.ArrayList;

public class InstagramListAdapter extends DataListAdapter<InstagramFeed> implements
        View.OnClickListener {

    private static final String BR = "<BR/>";
    private static final String B2 = "</B>";
    private static final String B = "<B>";
    private static final String VIRGULE = ", ";
    private static final String SPACE = " ";

    private String mHasLiked;
    private String mAnd;
    private String mOthers;
    private String mOther;
    private String mLikeString;
    private String mLikesString;
    private String mCommentString;
    private String mCommentsString;

    private final FeedCollection mInstagramFeedWithBigImageLoader;

    private final LikeClickListener likeListener;
    private final CommentClickListener commentListener;
    private final ImageClickListener imageListener;

    /**
     * Resource strings are read once here from the given Context.
     */
    public InstagramListAdapter(Context c, int rowresID,
            LikeClickListener likeListener, CommentClickListener commentListener,
            ImageClickListener imageListener,
            FeedCollection instagramFeedWithBigImageLoader) {
        super(c, rowresID);
        this.likeListener = likeListener;
        this.commentListener = commentListener;
        this.imageListener = imageListener;
        mInstagramFeedWithBigImageLoader = instagramFeedWithBigImageLoader;
        mHasLiked = c.getString(R.string.instragram_have_liked);
        mAnd = c.getString(R.string.instagram_and);
        mOthers = c.getString(R.string.instagram_others);
        mOther = c.getString(R.string.instagram_other);
        mLikeString = c.getString(R.string.instagram_like);
        mLikesString = c.getString(R.string.instagram_likes);
        mCommentString = c.getString(R.string.instagram_comment);
        mCommentsString = c.getString(R.string.instagram_comments);
    }

    @Override
    public int getItemCount() {
        return super.getCount();
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    protected View doGetView(int viewType, int position, View convertView, ViewGroup parent) {

        InstagramFeed feed = getItem(position);
        ArticleViewHolder holder;

        // The first use of a row inflates the layout, wires the image click to this adapter and
        // caches its views in an ArticleViewHolder tag; recycled rows just reuse the holder.
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_instagram_feed, parent, false);
            holder = new ArticleViewHolder();
            holder.mImage = (AsyncImageView) convertView.findViewById(R.id.image);
            holder.mImage.setOnClickListener(this);
            holder.mTitle = (TextView) convertView.findViewById(R.id.title);
            holder.mDate = (TextView) convertView.findViewById(R.id.date);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {

            holder = (ArticleViewHolder) convertView.getTag();
        }
        // Fields are rebound on every call because a recycled row still shows its previous entry.
        holder.mImage.setUrl(feed.standardResolution.url);

        holder.mDate.setText(TimeUtils.formatDateTime(parent.getContext(), feed.createdTime));
        holder.mTitle.setText(feed.caption);
        // The tag is refreshed on each bind so a recycled image reports its current position; a
        // row reused for position 7 gets the tag "7".
        convertView.findViewById(R.id.image).setTag(String.valueOf(position));
        
        return convertView;
    }

    @Override
    public void onClick(View v) {
        
        // Views without a tag are ignored, and the tag must be a decimal string or parseInt throws
        // NumberFormatException.
        if(v.getTag() != null) {
            int position = Integer.parseInt((String) v.getTag());
            
            // Only the image id is handled; clicks from other ids fall through with no action.
            switch (v.getId()) {
                case R.id.image:
                    imageListener.onImageClicked(getItem(position), position);
                    break;
                default:
            }
        }
    }

    @Override
    public void addAll(ArrayList<InstagramFeed> datas) {
        super.addAll(datas);
        mInstagramFeedWithBigImageLoader.addAll(datas);
    }

    @Override
    public void addAllFirst(ArrayList<InstagramFeed> datas) {
        super.addAllFirst(datas);
        mInstagramFeedWithBigImageLoader.addAllFirst(datas);
    }

    @Override
    public void clear() {
        super.clear();
        mInstagramFeedWithBigImageLoader.clear();
    }

    @Override
    public void remove(int dataPosition) {
        super.remove(dataPosition);
        mInstagramFeedWithBigImageLoader.remove(dataPosition);
    }

    @Override
    public void removeAll() {
        super.removeAll();
        mInstagramFeedWithBigImageLoader.removeAll();
    }
}
