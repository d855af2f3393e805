/*
 * Pages through a list of Instagram feed items, and each page shows a large image, the user name,
 * the caption and a more button. In the constructor it builds two dialogs from the same layout: an
 * option dialog, and a share dialog that the option dialog's first row opens. The listener classes
 * in this package reach both dialogs and the context through package-private fields. The list is
 * changed through the FeedCollection methods, and each of those calls notifyDataSetChanged.
 * Because getItemPosition always returns POSITION_NONE, every change rebuilds all pages.
 */
package com.galvimex.andcafhub.pager;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.adapters.MoreOptionsAdapter;
import com.galvimex.andcafhub.adapters.SharePhotoAdapter;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.netcoinstagramlib.abstracts.FeedCollection;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;

import java.util.ArrayList;
import java.util.Arrays;

public final class InstagramPagerAdapter extends PagerAdapter implements FeedCollection {
    /**
     * The backing list for the pages. Only addAll and addAllFirst filter out nulls; code that
     * touches this public field directly bypasses that check.
     */
    public ArrayList<InstagramFeed> mData = new ArrayList<InstagramFeed>();

    /**
     * Left package-private so InstagramMoreClickListener, InstagramOptionClickListener and
     * InstagramShareClickListener can show and dismiss these dialogs.
     */
    AlertDialog                           optionDialog;
    AlertDialog                           sharePhotoDialog;
    /**
     * InstagramOptionClickListener and InstagramShareClickListener cast this context to
     * InstagramActivity.
     */
    Context                               mContext;
    private AlertDialog.Builder           optionDialogBuilder;
    private AlertDialog.Builder           sharePhotoDialogBuilder;

    public InstagramPagerAdapter(Context context) {
        super();
        mContext = context;
        optionDialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater li = LayoutInflater.from(mContext);
        View view = li.inflate(R.layout.layout_instagram_option, null);

        optionDialogBuilder.setView(view);
        optionDialogBuilder.setCancelable(true);
        optionDialog = optionDialogBuilder.create();
        optionDialog.setCanceledOnTouchOutside(true);
        // Both dialogs use the same window animation style, and it is set on the created dialogs
        // rather than on the builders.
        optionDialog.getWindow().getAttributes().windowAnimations = R.style.InstagramDialogOptionAnimation;

        ListView listView = (ListView) view.findViewById(R.id.listView);
        ArrayList<String> list = new ArrayList();
        String[] myList = mContext.getResources().getStringArray(R.array.ch_instagram_option);
        // The option rows come from the ch_instagram_option string array, and each row's position
        // decides what InstagramOptionClickListener does.
        list = new ArrayList<String>(Arrays.asList(myList));
        listView.setAdapter(new MoreOptionsAdapter(list));
        listView.setOnItemClickListener(new InstagramOptionClickListener(this));

        sharePhotoDialogBuilder = new AlertDialog.Builder(mContext);

        LayoutInflater lis = LayoutInflater.from(mContext);
        // A second, separate inflation of the same layout is needed, because one view cannot be
        // the content of two dialogs.
        View views = lis.inflate(R.layout.layout_instagram_option, null);
        sharePhotoDialogBuilder.setView(views);
        sharePhotoDialogBuilder.setCancelable(true);
        sharePhotoDialog = sharePhotoDialogBuilder.create();
        sharePhotoDialog.setCanceledOnTouchOutside(true);
        sharePhotoDialog.getWindow().getAttributes().windowAnimations = R.style.InstagramDialogOptionAnimation;

        ListView listViews = (ListView) views.findViewById(R.id.listView);
        ArrayList<String> listOptions = new ArrayList();
        String[] groupActions = mContext.getResources().getStringArray(R.array.ch_instagram_share_photo_option);
        // Share rows come from ch_instagram_share_photo_option, and the tapped row's position is
        // passed to sharePhoto.
        listOptions = new ArrayList<String>(Arrays.asList(groupActions));
        listViews.setAdapter(new SharePhotoAdapter(listOptions));
        listViews.setOnItemClickListener(new InstagramShareClickListener(this));
    }

    @Override
    public final int getCount() {
        return mData.size();
    }

    @Override
    public final boolean isViewFromObject(View v, Object o) {
        // instantiateItem returns the page view itself as the key object, so the view and the key
        // are compared by identity.
        return v == o;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and recreate every page on
        // notifyDataSetChanged. That is how insertions at the front and removals show up.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        // Each page gets its own pair of 300 ms fade animations and its own listeners, all bound
        // to that page's captionLayout.
        final InstagramFeed mFeed = mData.get(position);
        final View item = LayoutInflater.from(container.getContext()).inflate(R.layout.item_instagram_grid_feed_big,
                container, false);
        final AsyncImageView imageView = (AsyncImageView) item.findViewById(R.id.image);
        imageView.setUrl(mFeed.standardResolution.url);
        final View captionLayout = item.findViewById(R.id.captionLayout);
        AlphaAnimation showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(300);
        showAnimation.setAnimationListener(new CaptionShowAnimationListener(this, captionLayout));
        final AlphaAnimation hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(300);
        hideAnimation.setAnimationListener(new CaptionHideAnimationListener(this, captionLayout));

        imageView.setOnClickListener(new InstagramCaptionToggleListener(this, captionLayout,
                hideAnimation, showAnimation));

        // Long user names are cut and suffixed with the "more" text
        if (mFeed.user != null && mFeed.user.username != null && mFeed.user.username.length() > 0) {
            // A name of 1 to 34 characters is shown unchanged. For example, a 40-character name is
            // cut to its first 34 characters and followed by the more text. A missing or empty
            // name shows only the more text.
            if (mFeed.user.username.length() < 35) {
                ((TextView) item.findViewById(R.id.name)).setText(mFeed.user.username);
            } else {
                ((TextView) item.findViewById(R.id.name)).setText(mFeed.user.username.substring(0,
                        34) + container.getResources().getString(R.string.ch_instagram_more_text));
            }
        } else {
            ((TextView) item.findViewById(R.id.name)).setText(container.getResources().getString(
                    R.string.ch_instagram_more_text));
        }

        // A null caption leaves the description empty; any other caption is shown with its
        // surrounding whitespace trimmed.
        if (mFeed.caption != null && mFeed.caption.length() >= 0) {
            ((TextView) item.findViewById(R.id.description)).setText(mFeed.caption.trim());
        } else {
            ((TextView) item.findViewById(R.id.description)).setText("");
        }

        // Every page's more button opens the same shared option dialog, so the dialog does not
        // know which page was tapped.
        item.findViewById(R.id.more).setOnClickListener(new InstagramMoreClickListener(this));

        ((ViewPager) container).addView(item, 0);
        // The inflated view is both added to the container and returned as the page key that
        // isViewFromObject matches.
        return item;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object view) {
        ((ViewPager) container).removeView((View) view);
    }

    @Override
    public final void addAll(ArrayList<InstagramFeed> lst) {
        // Null feeds are skipped here and in addAllFirst.
        for (InstagramFeed item : lst) {
            if (item != null)
                mData.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public final void addAllFirst(ArrayList<InstagramFeed> lst) {
        // Inserts at a rising index so the new items keep their input order at the front. For
        // example, [a, null, b] added to [x] gives [a, b, x].
        int index = 0;
        for (InstagramFeed item : lst) {
            if (item != null)
                mData.add(index++, item);
        }
        notifyDataSetChanged();
    }

    @Override
    public final void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public final void remove(int position) {
        // Removes by index, and an index outside the list throws from ArrayList.remove.
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public final void removeAll() {
        // Does the same as clear: it empties the list and refreshes the pager.
        mData.clear();
        notifyDataSetChanged();
    }
}
