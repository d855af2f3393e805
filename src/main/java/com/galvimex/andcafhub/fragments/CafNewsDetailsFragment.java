/*
 * Shows the full article for one news item passed through the arguments: a header image, a title
 * block, a sticky copy of that block and the body text. The scroll view reports offsets to
 * onScrollChanged. As the user scrolls, the image fades and moves at half speed and the title
 * block's background grows opaque. Once the image is scrolled past, the sticky block appears. The
 * options menu shares the article or steps the body text size through a bounded cycle, saving each
 * new size. onPageScrolled shifts the image sideways by a third of the given scroll.
 */
package com.galvimex.andcafhub.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataFragment;
import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.intents.ActivityIntents;
import com.galvimex.andcafhub.intents.DateFormats;
import com.galvimex.andcafhub.intents.SharedPrefs;
import com.galvimex.andcafhub.phone.CafNewsDetailsActivity;
import com.galvimex.andcafhub.views.ObservableScrollView;
import com.galvimex.andcafhub.views.ScrollCallbacks;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.ShareUtils;
import com.galvimex.utils.scroll.PageScrollListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CafNewsDetailsFragment extends NetcoDataFragment implements ScrollCallbacks, PageScrollListener {

	News mNews;
    private AsyncImageView mImage;
    private View mStickyView;
    private View mTitleBackground;
    private TextView mTitle;
    private TextView mCopyRight;
    private TextView mContent;
    /**
     * Stays -1 until onViewCreated sets it to the body's current size in pixels; manageZoom reads
     * and changes it.
     */
    private float mTextSize = -1;
    /**
     * Direction of the next zoom step; it flips at the maximum and at the minimum size.
     */
    private boolean mIsZoomUp = true;
    private float mSizeIncrement;
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mDefaultTextSize;
    private TextView mDate;
    private SimpleDateFormat formatter;
    ObservableScrollView mObservableScrollView;
    /**
     * Title taken from the host CafNewsDetailsActivity; shareNews compares it with menu titles to
     * choose a hashtag. When it is empty, no hashtag is added.
     */
    private String mTitleTag = "";

    public static CafNewsDetailsFragment newInstance(News news) {

        Bundle args = new Bundle();
        args.putParcelable("news", news);

        CafNewsDetailsFragment f = new CafNewsDetailsFragment();
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        formatter = DateFormats.getDateFormatter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_news_details, container, false);
    }

    @Override
    protected int getRibbonId() {
        return 0;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires arguments built by newInstance; every view below is filled from this item.
        mNews = getArguments().getParcelable("news");

        Resources res = getResources();

        mImage = (AsyncImageView) view.findViewById(R.id.image);
        // The video placeholder needs both videoUrl and videoType. It stays on screen when neither
        // URL below contains "http".
        if (!TextUtils.isEmpty(mNews.videoUrl) && !TextUtils.isEmpty(mNews.videoType)) {
            mImage.setDefaultImageResource(R.drawable.logo_video_default);
        } else {
            mImage.setDefaultImageResource(R.drawable.logo_news_default);
        }
        if (!TextUtils.isEmpty(mNews.imgUrl) && mNews.imgUrl.contains("http")) {
            mImage.setUrl(mNews.imgUrl);
        } else if (!TextUtils.isEmpty(mNews.imageUrl) && mNews.imageUrl.contains("http")) {
            mImage.setUrl(mNews.imageUrl);
        }

        View header = view.findViewById(R.id.layout_title);
        mTitle = (TextView) header.findViewById(R.id.title);
        if (!TextUtils.isEmpty(mNews.title)) {
            mTitle.setText(Html.fromHtml(mNews.title));
        } else if (!TextUtils.isEmpty(mNews.titleAlt)) {
            mTitle.setText(Html.fromHtml(mNews.titleAlt));
        }
        mDate = (TextView) header.findViewById(R.id.date);
        // pubDate counts seconds; the 1000L literal keeps the product in long arithmetic, so
        // values past 2,147,483 seconds cannot overflow an int. Otherwise publishedDate is parsed
        // as a decimal and rounded, e.g. "12.6" gives 13000 ms.
        if (mNews.pubDate > 0) {
            mDate.setText(formatter.format(new Date(mNews.pubDate * 1000L)));
        } else if (!TextUtils.isEmpty(mNews.publishedDate)) {
            mDate.setText(formatter.format(new Date(Math.round(Double.valueOf(mNews.publishedDate)) * 1000L)));
        }
        mCopyRight = (TextView) header.findViewById(R.id.copyright);
        mCopyRight.setText(" - " + getString(R.string.ch_news_copyright)+" : CAF");
        // setBackgroundColor gives the header a color drawable. onScrollChanged later changes that
        // drawable's alpha, not the view's, while setAlpha(1.0f) keeps the view itself opaque.
        header.setBackgroundColor(getResources().getColor(R.color.rbm_menu_background));
        header.setAlpha(1.0f);
        mTitleBackground = header;

        ImageView iconNews = (ImageView) header.findViewById(R.id.icon);
        // The icon depends on videoUrl alone, while the placeholder above also requires videoType.
        if (!TextUtils.isEmpty(mNews.videoUrl)) {
            iconNews.setImageResource(R.drawable.ic_video);
        } else {
            iconNews.setImageResource(R.drawable.ic_news);
        }
        iconNews.setOnClickListener(new NewsDetailsPlayClickListener(this));

        mStickyView = view.findViewById(R.id.layout_sticky);
        TextView sticky = (TextView) mStickyView.findViewById(R.id.title);
        if (!TextUtils.isEmpty(mNews.title)) {
            sticky.setText(Html.fromHtml(mNews.title));
        } else if (!TextUtils.isEmpty(mNews.titleAlt)) {
            sticky.setText(Html.fromHtml(mNews.titleAlt));
        }

        TextView dateSticky = (TextView) mStickyView.findViewById(R.id.date);
        if (mNews.pubDate > 0) {
            dateSticky.setText(formatter.format(new Date(mNews.pubDate * 1000L)));
        } else if (!TextUtils.isEmpty(mNews.publishedDate)) {
            dateSticky.setText(formatter.format(new Date(Math.round(Double.valueOf(mNews.publishedDate)) * 1000L)));
        }

        TextView copyRightSticky = (TextView) mStickyView.findViewById(R.id.copyright);
        copyRightSticky.setText(" - " + getString(R.string.ch_news_copyright)+" : CAF");

        mStickyView.setVisibility(View.GONE);
        mStickyView.setBackgroundColor(getResources().getColor(R.color.rbm_menu_background));
        ImageView iconSticky = (ImageView) mStickyView.findViewById(R.id.icon);
        if (!TextUtils.isEmpty(mNews.videoUrl)) {
            iconSticky.setImageResource(R.drawable.ic_video);
        } else {
            iconSticky.setImageResource(R.drawable.ic_news);
        }

        mContent = (TextView) view.findViewById(R.id.content);
        // content is preferred; description is used when content is empty.
        if (!TextUtils.isEmpty(mNews.content)) {
            mContent.setText(mNews.content);
        } else if (!TextUtils.isEmpty(mNews.description)) {
            mContent.setText(mNews.description);
        }
        // The starting size, the step and the limits are all in pixels, matching the
        // COMPLEX_UNIT_PX used whenever the size changes.
        mDefaultTextSize = mContent.getTextSize();
        mTextSize = mDefaultTextSize;
        mSizeIncrement = res.getDimension(R.dimen.size_increment);
        mMaxTextSize = res.getDimension(R.dimen.max_text_size);
        mMinTextSize = res.getDimension(R.dimen.min_text_size);

        mObservableScrollView = (ObservableScrollView) view.findViewById(R.id.scroll_view);
        mObservableScrollView.setCallbacks(this);
        mObservableScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new NewsDetailsLayoutListener(this));
        if (getActivity() != null) {
            // The cast assumes the host is CafNewsDetailsActivity; its mTitle becomes the hashtag
            // key used by shareNews.
            mTitleTag = ((CafNewsDetailsActivity) getActivity()).mTitle;
        }
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle data) {

    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle data) {

    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Example with a 600 px image and scrollY 150: t is 0.25, so the image alpha is 0.75 and
        // its content scrolls to y -75, half the scroll in the other direction. The title
        // background alpha becomes 150*255/600 = 63 of 255. At 600 or more the sticky block is
        // shown and the image keeps its last state.
        if (scrollY < mImage.getHeight()) {
            if (mStickyView.getVisibility() != View.GONE) {
                mStickyView.setVisibility(View.GONE);
            }
            float t = Float.valueOf(scrollY) / Float.valueOf(mImage.getHeight());
            mImage.setAlpha(1 - t);
            mImage.scrollTo(0, (scrollY * (-1)) / 2);
            // A negative scrollY uses its absolute value, so the computed alpha is never negative.
            if (scrollY < 0) {
                mTitleBackground.getBackground().setAlpha(((scrollY * (-1)) * 255) / mImage.getHeight());
            } else {
                mTitleBackground.getBackground().setAlpha((scrollY * 255) / mImage.getHeight());
            }
        } else {
            if (mStickyView.getVisibility() != View.VISIBLE) {
                mStickyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.ab_news_details, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two handled items; any other item goes to the superclass.
        boolean consumed = true;

        switch (item.getItemId()) {

            case R.id.action_social_share:
                shareNews();
                break;
            case R.id.action_aa:
                manageZoom();
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    /**
     * Cycles the size. With a default of 16, step 2, maximum 20 and minimum 12, taps give 18, 20,
     * then 18, 16, 14, 12, then 14 again. The bound is checked before a step, so a default off the
     * step grid can pass a bound by less than one step.
     */
    public void manageZoom() {
        if (mIsZoomUp) {
            if (mTextSize < mMaxTextSize) {
                manageZoomPlus();
            } else {
                mIsZoomUp = false;
                manageZoomMinus();
            }
        } else {
            if (mTextSize > mMinTextSize) {
                manageZoomMinus();
            } else {
                mIsZoomUp = true;
                manageZoomPlus();
            }
        }
    }

    private void manageZoomPlus() {
        mTextSize += mSizeIncrement;
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // Each step stores the new size through SharedPrefs; this fragment starts from the
        // TextView's own size, not from a stored value.
        SharedPrefs.saveTextSize(getActivity(), mTextSize);
    }

    private void manageZoomMinus() {
        mTextSize -= mSizeIncrement;
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        SharedPrefs.saveTextSize(getActivity(), mTextSize);
    }
    private final static String HASH_TAGS_CC="#CAFCC";
    private final static String HASH_TAGS_CL="#CAFCL";
    private final static String isDailyMotion="daily";
    private final static String isYoutube="youtube";
    /**
     * Builds the share text line by line: the title stripped of HTML, the link, at most one
     * hashtag and finally the store URL. A hashtag is chosen only when mTitleTag is non-empty. The
     * menu titles ch_menu_caf_nation, ch_menu_caf_confed and ch_menu_caf_champ are tried first,
     * then the item's categories, with ch_search_champions_league checked before
     * ch_search_confederation_cup.
     */
    public void shareNews() {

        String text="";
        if (!TextUtils.isEmpty(mNews.title)) {
            text=Html.fromHtml(mNews.title)+"\n";
        }
        if (!TextUtils.isEmpty(mNews.link)) {
            text=text+mNews.link+"\n";
        }
        if (!TextUtils.isEmpty(mTitleTag)){
            if (mTitleTag.equalsIgnoreCase(getString(R.string.ch_menu_caf_nation))) {
                text=text+getString(R.string.ch_afcon_hashtag)+"\n";
            }else if (mTitleTag.equalsIgnoreCase(getString(R.string.ch_menu_caf_confed))) {
                text=text+HASH_TAGS_CC+"\n";
            }else if (mTitleTag.equalsIgnoreCase(getString(R.string.ch_menu_caf_champ))) {
                text=text+HASH_TAGS_CL+"\n";
            }else if (mNews.categories!=null&&mNews.categories.size()>0&&mNews.categories.contains(getString(R.string.ch_search_champions_league))){
                text=text+HASH_TAGS_CL+"\n";
            }else if (mNews.categories!=null&&mNews.categories.size()>0&&mNews.categories.contains(getString(R.string.ch_search_confederation_cup))){
                text=text+HASH_TAGS_CC+"\n";
            }
        }


        // The second argument is the plain-text title, falling back to titleAlt when title is
        // empty; the third is the ch_news_sharing_object string followed by the link.
        Intent intent = ShareUtils.createShareIntent(text + ActivityIntents.getPlayStoreUrl(getActivity()) + "\n",
                Html.fromHtml(TextUtils.isEmpty(mNews.title) ? mNews.titleAlt : mNews.title).toString(), getString(R.string.ch_news_sharing_object) + mNews.link);
        getActivity().startActivity(intent);
    }

    @Override
    public void onPageScrolled(int scroll) {

        if (mImage != null) {
            // Moves the image content by a third of the scroll, in the opposite direction: a
            // scroll of 300 gives scrollTo(-100, 0). This also resets the vertical offset set by
            // onScrollChanged to 0. The null check skips calls made before onViewCreated.
            mImage.scrollTo(-scroll / 3, 0);
        }

    }
}
