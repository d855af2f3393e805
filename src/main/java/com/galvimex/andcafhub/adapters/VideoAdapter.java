/*
 * Fills recycled video rows for LoaderListAdapter. Each row shows a thumbnail, title, formatted
 * date and a fixed video icon, and its views are cached in a VideoViewHolder kept as the view tag.
 * Rows fade in the first time the list scrolls down to them.
 */
package com.galvimex.andcafhub.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.LoaderListAdapter;
import com.galvimex.andcafhub.bo.Video;
import com.galvimex.andcafhub.intents.DateFormats;
import com.galvimex.asyncimageview.AsyncImageView;

import java.text.SimpleDateFormat;

public final class VideoAdapter extends LoaderListAdapter<Video> {

    private SimpleDateFormat formatter;
    private int lastPosition = -1;

    public VideoAdapter(final Context context) {
        super(context);
        this.formatter = DateFormats.getDateFormatter();

    }

    @Override
    protected final View createItemView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        }

        // The holder is made whenever the tag is empty, not only for freshly inflated views, so a
        // recycled view without a holder still works.
        VideoViewHolder holder = (VideoViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new VideoViewHolder(this);
            holder.mImage = (AsyncImageView) convertView.findViewById(R.id.image);
            holder.mTitle = (TextView) convertView.findViewById(R.id.title);
            holder.mDate = (TextView) convertView.findViewById(R.id.date);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        }

        final Video item = this.getItem(position);

        // The default image is reset on every bind so a recycled row does not keep the previous
        // video's thumbnail.
        holder.mImage.setDefaultImageResource(R.drawable.logo_video_default);

        if (!TextUtils.isEmpty(item.thumbLink)) {
            holder.mImage.setUrl(item.thumbLink);
        }

        // An empty title leaves the text view as it is.
        if (!TextUtils.isEmpty(item.title)) {
            holder.mTitle.setText(item.title);
        }

        // datePublished is in seconds, and multiplying by 1000L does the arithmetic in long:
        // 1,500,000,000 s becomes 1,500,000,000,000 ms, past the int range. The boxed Long is
        // formatted as epoch milliseconds.
        holder.mDate.setText(this.formatter.format(Long.valueOf(item.datePublished * 1000L)));

        holder.icon.setImageResource(R.drawable.ic_video);
        // Fades a row in over one second only when it is beyond the furthest position shown so
        // far.
        if (position > this.lastPosition) {
            final Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(1000);
            convertView.startAnimation(animation);
            this.lastPosition = position;
        }

        return convertView;
    }
}
