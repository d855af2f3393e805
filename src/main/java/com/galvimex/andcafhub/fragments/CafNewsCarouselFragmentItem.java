/*
 * Renders one carousel page for a single news item passed in through fragment arguments. It picks
 * a placeholder by whether the item has video, loads the first usable image URL, and shows the
 * title and publication date. The whole page is made clickable. Build it through newInstance:
 * onCreateView reads the arguments, and onViewCreated depends on the news item and formatter set
 * there.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataChildFragment;
import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.intents.DateFormats;
import com.galvimex.asyncimageview.AsyncImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CafNewsCarouselFragmentItem extends NetcoDataChildFragment {

    /**
     * Page index from the arguments; stays 0 when the key is absent.
     */
    int mPosition;
    private News mNews;
    private TextView mTitle;
    private TextView mDate;
    private SimpleDateFormat formatter;
    private AsyncImageView mImage;


    public static CafNewsCarouselFragmentItem newInstance(News news, int position) {

        Bundle args = new Bundle();
        args.putParcelable("news", news);
        args.putInt("position", position);
        CafNewsCarouselFragmentItem f = new CafNewsCarouselFragmentItem();
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().containsKey("news")) {
            mNews = getArguments().getParcelable("news");
        }
        if (getArguments() != null && getArguments().containsKey("position")) {
            mPosition = getArguments().getInt("position", 0);
        }
        // Created here, before onViewCreated formats the date with it.
        formatter = DateFormats.getDateFormatter();
        return inflater.inflate(R.layout.item_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mImage = (AsyncImageView) findViewById(R.id.image);
        mTitle = (TextView) findViewById(R.id.title);
        mDate = (TextView) findViewById(R.id.date);

        // The video placeholder needs both a video URL and a video type. It stays on screen when
        // neither URL below is usable.
        if (!TextUtils.isEmpty(mNews.videoUrl) && !TextUtils.isEmpty(mNews.videoType)) {
            mImage.setDefaultImageResource(R.drawable.logo_video_default);
        } else {
            mImage.setDefaultImageResource(R.drawable.logo_news_default);
        }
        // imgUrl wins over imageUrl, and a URL is used only if it contains "http"; otherwise no
        // URL is set.
        if (!TextUtils.isEmpty(mNews.imgUrl) && mNews.imgUrl.contains("http")) {
            mImage.setUrl(mNews.imgUrl);
        } else if (!TextUtils.isEmpty(mNews.imageUrl) && mNews.imageUrl.contains("http")) {
            mImage.setUrl(mNews.imageUrl);
        }

        if (!TextUtils.isEmpty(mNews.title)) {
            mTitle.setText(Html.fromHtml(mNews.title));
        } else if (!TextUtils.isEmpty(mNews.titleAlt)) {
            mTitle.setText(Html.fromHtml(mNews.titleAlt));
        }

        // pubDate is read as seconds and multiplied by 1000L into milliseconds. When it is not
        // positive, publishedDate is parsed as a decimal number of seconds and rounded, so "12.6"
        // becomes 13 seconds, or 13000 ms.
        if (mNews.pubDate > 0) {
            mDate.setText(formatter.format(new Date(mNews.pubDate * 1000L)));
        } else if (!TextUtils.isEmpty(mNews.publishedDate)) {
            mDate.setText(formatter.format(new Date(Math.round(Double.valueOf(mNews.publishedDate)) * 1000L)));
        }
        view.setOnClickListener(new CarouselItemClickListener(this));
    }


    /**
     * This page makes no requests, so both callbacks do nothing.
     */
    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle data) {
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle data) {

    }
}
