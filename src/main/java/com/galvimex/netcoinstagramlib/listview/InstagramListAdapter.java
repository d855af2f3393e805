/*
 * Binds feed items to list rows that show the image, user name, full name, avatar, date, caption,
 * tags, like count and comment count. Only the like button is wired for clicks. onClick finds the
 * tapped row's holder through the button's parent view and sends the holder's current item to the
 * LikeClickListener. Unlike the grid adapter, it keeps no mirrored collection.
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
import com.galvimex.netcoinstagramlib.abstracts.LikeClickListener;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;

public class InstagramListAdapter extends DataListAdapter<InstagramFeed> implements View.OnClickListener {

    private static final String B = "<B>";
    private static final String B2 = "</B>";
    private static final String BR = "<BR/>";
    private static final String VIRGULE = ", ";
    private static final String SPACE = " ";

    private final LikeClickListener likeListener;
    private final CommentClickListener commentListener;

    private String mHasLiked;
    private String mAnd;
    private String mOthers;
    private String mOther;
    private String mLikeString;
    private String mLikesString;
    private String mCommentString;
    private String mCommentsString;

    /**
     * Passes the extra item layout id on to DataListAdapter. Otherwise it matches the other
     * constructor: label strings are read once so binding a row does no resource lookups.
     */
    public InstagramListAdapter(Context context, int resourceId, int itemLayoutId, LikeClickListener likeListener, CommentClickListener commentListener) {
        super(context, resourceId, itemLayoutId);

        this.likeListener = likeListener;
        this.commentListener = commentListener;

        this.mHasLiked = context.getString(StringIds.hasLiked);
        this.mAnd = context.getString(StringIds.and);
        this.mOthers = context.getString(StringIds.others);
        this.mOther = context.getString(StringIds.other);
        this.mLikeString = context.getString(StringIds.like);
        this.mLikesString = context.getString(StringIds.likes);
        this.mCommentString = context.getString(StringIds.comment);
        this.mCommentsString = context.getString(StringIds.comments);
    }

    public InstagramListAdapter(Context context, int resourceId, LikeClickListener likeListener, CommentClickListener commentListener) {
        super(context, resourceId);

        this.likeListener = likeListener;
        this.commentListener = commentListener;
         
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

    @Override
    public int getCount() {
        return super.getCount();
    }
    
    /**
     * Matches by id with TextUtils.equals, so two null ids count as equal. Only the first match is
     * removed, and the break stops iteration right after changing the list. notifyDataSetChanged
     * runs even when nothing matched.
     */
    public void remove(InstagramFeed feed) {
        for (InstagramFeed instagramFeed : mData) {
            if (TextUtils.equals(feed.id, instagramFeed.id)) {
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

    @Override
    public boolean isEnabled(int position) {
        // Every position reports disabled, so rows do not respond as list items. Only the like
        // button's own listener reacts to taps.
        return false;
    }

    /**
     * Relative-time formatting for subclasses; rows here show an absolute date via formatDateTime
     * instead.
     */
    protected String getTimeString(Context context, long timeStamp) {
        return TimeUtils.formatRelativeTime(context, timeStamp);
    }

    /**
     * A null item changes nothing but still triggers a refresh.
     */
    public void addFirst(InstagramFeed item) {
        if (item != null) {
            mData.add(0, item);
        }
        notifyDataSetChanged();
    }

    @Override
    protected View doGetView(int resourceId, int position, View convertView, ViewGroup parent) {

        InstagramFeed item = getItem(position);

        ListViewHolder holder;

        // A new row is inflated only when there is no view to recycle. The like listener is
        // attached once here, which works because onClick reads the position from the holder
        // rather than from the button.
        if (convertView == null) {

            int resId;
            resId = AttrIds.listItem;

            convertView = LayoutInflater.from(parent.getContext()).inflate(resId, null);

            holder = new ListViewHolder(this);

            holder.imageView = (AsyncImageView) convertView.findViewById(ViewIds.image);
            holder.nameView = (TextView) convertView.findViewById(ViewIds.userName);
            holder.fullNameView = (TextView) convertView.findViewById(ViewIds.fullName);
            holder.captionView = (TextView) convertView.findViewById(ViewIds.caption);
            holder.avatar = (AsyncImageView) convertView.findViewById(ViewIds.avatar);
            holder.dateView = (TextView) convertView.findViewById(ViewIds.date);
            holder.commentPreviewView = (TextView) convertView.findViewById(ViewIds.commentPreview);
            holder.likeView = (CheckedTextView) convertView.findViewById(ViewIds.likeButton);
            holder.commentsView = (TextView) convertView.findViewById(ViewIds.commentsButton);
            holder.likeView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            // We get the ViewHolder back to get fast access to the TextViews
            holder = (ListViewHolder) convertView.getTag();
        }

        // Rewritten on every bind, so a recycled row reports the item it shows now when its like
        // button is tapped.
        holder.position = position;

        holder.imageView.setUrl(item.standardResolution.url);
        // Binding assumes item.user and item.standardResolution are non-null.
        holder.nameView.setText(item.user.username);
        holder.fullNameView.setText(item.user.fullName);
        holder.avatar.setUrl(item.user.profilePicture);
        holder.dateView.setText(TimeUtils.formatDateTime(parent.getContext(), item.createdTime));

        holder.captionView.setText(item.caption);

        // The count is concatenated directly with the label: 1 gives "1" + mLikeString, 5 gives
        // "5" + mLikesString. A count of 0 hides the view with GONE.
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

        // With no tags, the preview is made INVISIBLE rather than GONE, so the row keeps its
        // height. Otherwise it shows item.getJoinedTags().
        if (item.tags == null || item.tags.size() == 0) {
            holder.commentPreviewView.setVisibility(View.INVISIBLE);
        } else {
            holder.commentPreviewView.setText(item.getJoinedTags());
            holder.commentPreviewView.setVisibility(View.VISIBLE);
        }
        
        holder.likeView.setChecked(item.userHasLiked);

        return convertView;
    }

    @Override
    public void onClick(View sender) {
        // Relies on the like button being a direct child of the row root that holds the
        // ListViewHolder tag. If the button were nested deeper, the parent's tag would not be the
        // holder.
        View v = (View) sender.getParent();
        ListViewHolder tag = (ListViewHolder) v.getTag();
        if ((tag != null) && (sender.getId() == ViewIds.likeButton)) {
            likeListener.onLikeClicked(getItem(tag.position));

        }

    }
}
