/*
 * Binds feed items to grid cells that show the image, the like count and the comment count. A tap
 * on any of these three views is sent to a listener, which looks up the item from a position
 * string kept in the tapped view's tag. Every add, remove and clear is repeated on the
 * FeedCollection in the same order, so its indices stay aligned with mData.
 */
package com.galvimex.netcoinstagramlib.listview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.foxykeep.datadroid.network.TimeUtils;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.netcoinstagramlib.AttrIds;
import com.galvimex.netcoinstagramlib.StringIds;
import com.galvimex.netcoinstagramlib.ViewIds;
import com.galvimex.netcoinstagramlib.abstracts.CommentClickListener;
import com.galvimex.netcoinstagramlib.abstracts.DataListAdapter;
import com.galvimex.netcoinstagramlib.abstracts.FeedCollection;
import com.galvimex.netcoinstagramlib.abstracts.ImageClickListener;
import com.galvimex.netcoinstagramlib.abstracts.LikeClickListener;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;

import java.util.ArrayList;

public class InstagramGridAdapter extends DataListAdapter<InstagramFeed> implements View.OnClickListener {

    private static final String B = "<B>";
    private static final String B2 = "</B>";
    private static final String BR = "<BR/>";
    private static final String VIRGULE = ", ";
    private static final String SPACE = " ";

    private final LikeClickListener likeListener;
    private final CommentClickListener commentListener;
    private final ImageClickListener imageListener;
    /**
     * Mirror of mData in the same order. Each mutating method here updates it right after the base
     * list, so an index refers to the same feed in both.
     */
    private final FeedCollection mInstagramFeedWithBigImageLoader;

    private String mHasLiked;
    private String mAnd;
    private String mOthers;
    private String mOther;
    private String mLikeString;
    private String mLikesString;
    private String mCommentString;
    private String mCommentsString;

    /**
     * Label strings are read from resources once here, so binding a cell does no resource lookups.
     */
    public InstagramGridAdapter(Context context, int resourceId, LikeClickListener likeListener, CommentClickListener commentListener, ImageClickListener imageListener, FeedCollection feed) {
        super(context, resourceId);

        this.likeListener = likeListener;
        this.commentListener = commentListener;
        this.imageListener = imageListener;
        this.mInstagramFeedWithBigImageLoader = feed;

        this.mHasLiked = context.getString(StringIds.hasLiked);
        this.mAnd = context.getString(StringIds.and);
        this.mOthers = context.getString(StringIds.others);
        this.mOther = context.getString(StringIds.other);
        this.mLikeString = context.getString(StringIds.like);
        this.mLikesString = context.getString(StringIds.likes);
        this.mCommentString = context.getString(StringIds.comment);
        this.mCommentsString = context.getString(StringIds.comments);
    }

    @Override
    public int getItemCount() {
        return super.getCount();
    }

    /**
     * Both count methods return the base adapter's count, so they always agree.
     */
    @Override
    public int getCount() {
        return super.getCount();
    }
    
    /**
     * Matches by id with TextUtils.equals, so two null ids count as equal. Only the first match is
     * removed. Its index is read before mData.remove so the mirror drops the same position. The
     * break stops the loop before it can continue over the list it just changed.
     * notifyDataSetChanged runs even when nothing matched.
     */
    public void remove(InstagramFeed feed) {
        for (InstagramFeed instagramFeed : mData) {
            if (TextUtils.equals(feed.id, instagramFeed.id)) {
                mInstagramFeedWithBigImageLoader.remove(mData.indexOf(instagramFeed));
                mData.remove(instagramFeed);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Every position reports disabled, so the grid itself treats no cell as clickable. Taps reach
     * onClick only through the child views' own listeners.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * Relative-time formatting for subclasses; doGetView here does not call it.
     */
    protected String getTimeString(Context context, long timeStamp) {
        return TimeUtils.formatRelativeTime(context, timeStamp);
    }

    /**
     * The mirror collection only offers addAllFirst here, so the single item is wrapped in a
     * one-element list. A null item changes nothing but still triggers a refresh.
     */
    public void addFirst(InstagramFeed item) {
        if (item != null) {
            mData.add(0, item);
            ArrayList<InstagramFeed> single = new ArrayList<InstagramFeed>();
            single.add(item);
            mInstagramFeedWithBigImageLoader.addAllFirst(single);
        }
        notifyDataSetChanged();
    }

    @Override
    protected View doGetView(int resourceId, int position, View convertView, ViewGroup parent) {

        InstagramFeed item = getItem(position);

        GridViewHolder holder;

        // A new cell is inflated only when there is no view to recycle. Its holder is kept in the
        // root's tag and reused on later binds.
        if (convertView == null) {

            int resId;
            
            resId = AttrIds.gridItem;

            convertView = LayoutInflater.from(parent.getContext()).inflate(resId, null);

            holder = new GridViewHolder(this);

            holder.imageView = (AsyncImageView) convertView.findViewById(ViewIds.image);
            holder.likeView = (CheckedTextView) convertView.findViewById(ViewIds.likeButton);
            holder.commentsView = (TextView) convertView.findViewById(ViewIds.commentsButton);

            convertView.setTag(holder);
        } else {
            // We get the ViewHolder back to get fast access to the TextViews
            holder = (GridViewHolder) convertView.getTag();
        }

        holder.position = position;

        holder.imageView.setUrl(item.standardResolution.url);

        // The count is concatenated directly with the label: 1 gives "1" + mLikeString, 3 gives
        // "3" + mLikesString. A count of 0 hides the view with GONE, so it takes no space.
        if (item.likesCount > 0) {
            holder.likeView.setText(item.likesCount + (item.likesCount == 1 ? mLikeString : mLikesString));
            holder.likeView.setVisibility(View.VISIBLE);
        } else {
            holder.likeView.setVisibility(View.GONE);
        }

        if (item.commentsCount > 0) {
            holder.commentsView.setText(item.commentsCount + (item.commentsCount == 1 ? mCommentString : mCommentsString));
            holder.commentsView.setVisibility(View.VISIBLE);
        } else {
            holder.commentsView.setVisibility(View.GONE);
        }
        // The checked state must be set on every bind, or a recycled cell would keep the previous
        // item's state.
        holder.likeView.setChecked(item.userHasLiked);

        // The listeners and position tags are reset on every bind, not only at inflation, because
        // a recycled cell now shows a different position. The position goes on the children as a
        // String, and onClick parses it back. The holder stays in the root view's tag, so the two
        // tags never overwrite each other.
        convertView.findViewById(ViewIds.likeButton).setOnClickListener(this);
        convertView.findViewById(ViewIds.likeButton).setTag(String.valueOf(position));
        convertView.findViewById(ViewIds.commentsButton).setOnClickListener(this);
        convertView.findViewById(ViewIds.commentsButton).setTag(String.valueOf(position));
        convertView.findViewById(ViewIds.image).setOnClickListener(this);
        convertView.findViewById(ViewIds.image).setTag(String.valueOf(position));
        return convertView;
    }

    @Override
    public void onClick(View sender) {
        // Views without a position tag are ignored. Otherwise the view id chooses the listener,
        // and only the image listener also receives the position.
        if (sender.getTag() != null) {
            int position = Integer.parseInt((String) sender.getTag());
            if (sender.getId() == ViewIds.likeButton) {
                likeListener.onLikeClicked(getItem(position));
            } else if (sender.getId() == ViewIds.image) {
                imageListener.onImageClicked(getItem(position), position);
            } else if (sender.getId() == ViewIds.commentsButton) {
                commentListener.onCommentClicked(getItem(position));
            }
        }
    }

    @Override
    public void addAll(ArrayList<InstagramFeed> collection) {
        super.addAll(collection);
        mInstagramFeedWithBigImageLoader.addAll(collection);

    }

    @Override
    public void addAllFirst(ArrayList<InstagramFeed> collection) {
        super.addAllFirst(collection);
        mInstagramFeedWithBigImageLoader.addAllFirst(collection);

    }

    @Override
    public void clear() {
        super.clear();
        mInstagramFeedWithBigImageLoader.clear();
    }

    @Override
    public void remove(int index) {
        super.remove(index);
        mInstagramFeedWithBigImageLoader.remove(index);
    }

    @Override
    public void removeAll() {
        super.removeAll();
        mInstagramFeedWithBigImageLoader.removeAll();
    }
}
