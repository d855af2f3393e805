/*
 * Fills recycled news rows from News items, caching each row's views in a NewsViewHolder kept as
 * the view tag. Each field has a fallback: imgUrl then imageUrl for the picture, title then
 * titleAlt for the heading, and pubDate then publishedDate for the date. Rows fade in the first
 * time the list scrolls down past them.
 */
package com.galvimex.andcafhub.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.intents.DateFormats;
import com.galvimex.asyncimageview.AsyncImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class NewsAdapter extends ArrayAdapter<News> {

    private SimpleDateFormat formatter;
    /**
     * Furthest position animated so far; starting at -1 lets row 0 fade in too.
     */
    private int lastPosition = -1;

    public NewsAdapter(final Context context, final List<News> params) {
        super(context, R.layout.item_list_all_news, params);
        this.formatter = DateFormats.getDateFormatter();
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        NewsViewHolder viewHolder;

        // Inflates and looks up child views only for a fresh row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_all_news, parent, false);
            viewHolder = new NewsViewHolder();
            viewHolder.mImage = (AsyncImageView) convertView.findViewById(R.id.image);
            viewHolder.mTitle = (TextView) convertView.findViewById(R.id.title);
            viewHolder.mDate = (TextView) convertView.findViewById(R.id.date);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NewsViewHolder) convertView.getTag();
        }

        final News item = this.getItem(position);

        // Set on every bind because the row may be recycled and still show the previous item's
        // picture.
        viewHolder.mImage.setDefaultImageResource(R.drawable.logo_news_default);

        // A URL is used only if it contains "http". imgUrl wins over imageUrl, and if neither
        // qualifies, setUrl is not called.
        if (!TextUtils.isEmpty(item.imgUrl) && item.imgUrl.contains("http")) {
            viewHolder.mImage.setUrl(item.imgUrl);
        } else if (!TextUtils.isEmpty(item.imageUrl) && item.imageUrl.contains("http")) {
            viewHolder.mImage.setUrl(item.imageUrl);
        }

        // HTML in the title is rendered; if both title and titleAlt are empty, the text view keeps
        // what it already shows.
        if (!TextUtils.isEmpty(item.title)) {
            viewHolder.mTitle.setText(Html.fromHtml(item.title));
        } else if (!TextUtils.isEmpty(item.titleAlt)) {
            viewHolder.mTitle.setText(Html.fromHtml(item.titleAlt));
        }
        // pubDate is in seconds and Date wants milliseconds, so pubDate 1000 becomes 1,000,000 ms.
        if (item.pubDate > 0) {
            viewHolder.mDate.setText(this.formatter.format(new Date(item.pubDate * 1000)));
        } else if (!TextUtils.isEmpty(item.publishedDate)) {
            viewHolder.mDate.setText(this.formatter.format(new Date(Math.round(Double.valueOf(item.publishedDate)) * 1000)));
        }

        // A video URL marks the row with the video icon; every other item gets the news icon.
        if (!TextUtils.isEmpty(item.videoUrl)) {
            viewHolder.icon.setImageResource(R.drawable.ic_video);
        } else {
            viewHolder.icon.setImageResource(R.drawable.ic_news);
        }
        // Fades a row in over one second only the first time the list reaches it; scrolling back
        // up shows no animation.
        if (position > this.lastPosition) {
            final Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(1000);
            convertView.startAnimation(animation);
            this.lastPosition = position;
        }

        return convertView;
    }
}
