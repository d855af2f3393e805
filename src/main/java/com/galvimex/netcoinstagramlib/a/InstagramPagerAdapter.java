/*
 * Shows a list of Instagram feed items in a ViewPager, one page per item, each with the image, the
 * author picture, the formatted creation date, the joined tags and the like count. Callers fill
 * and empty the list through the FeedCollection methods, and each of them ends with
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, every such change makes the
 * pager drop its pages and build them again from the list. A click on any page goes through a
 * PagerClickForwarder to the listener given to the constructor.
 */
package com.galvimex.netcoinstagramlib.a;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.netcoinstagramlib.AttrIds;
import com.galvimex.netcoinstagramlib.StringIds;
import com.galvimex.netcoinstagramlib.ViewIds;
import com.galvimex.netcoinstagramlib.abstracts.FeedCollection;
import com.galvimex.netcoinstagramlib.abstracts.ViewPagerClickListener;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;

import java.util.ArrayList;

public final class InstagramPagerAdapter extends PagerAdapter implements FeedCollection {

    /**
     * Backing list in display order; it holds no nulls, because addAll and addAllFirst skip null
     * entries.
     */
    protected ArrayList<InstagramFeed> mData;

    final ViewPagerClickListener listener;

    Context context;

    public InstagramPagerAdapter(Context _context, final ViewPagerClickListener _listener) {
        mData = new ArrayList<InstagramFeed>();
        listener = _listener;
        context = _context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, since instantiateItem returns the same view it
        // adds to the container.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no existing page keeps its place, so after
        // notifyDataSetChanged every page is destroyed and instantiated again from mData;
        // otherwise inserted or removed items would leave stale pages on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final InstagramFeed data = mData.get(position);

        // The layout is inflated with no parent, so the pager's addView supplies its layout
        // params.
        final View view = LayoutInflater.from(container.getContext()).inflate(AttrIds.feedPagerItem, null);

        ((AsyncImageView)view.findViewById(ViewIds.image)).setUrl(data.standardResolution.url);
        ((AsyncImageView)view.findViewById(ViewIds.userPicture)).setUrl(data.user.profilePicture);

        ((TextView)view.findViewById(ViewIds.date)).setText(com.foxykeep.datadroid.network.TimeUtils.formatDateTime(container.getContext(), data.createdTime));

        // A null or empty tag list shows blank text instead of calling getJoinedTags.
        if(data.tags == null || data.tags.size() == 0) {
            ((TextView)view.findViewById(ViewIds.tags)).setText("");
        } else {
            ((TextView)view.findViewById(ViewIds.tags)).setText(data.getJoinedTags());
        }
        ((TextView)view.findViewById(ViewIds.likes)).setText(String.format(container.getContext().getString(StringIds.likesCount, data.likesCount + "")));

        ((ViewPager) container).addView(view, 0);

        // The forwarder keeps the adapter and reads its listener only when a click happens.
        view.setOnClickListener(new PagerClickForwarder(this));

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void addAll(final ArrayList<InstagramFeed> _data) {
        for (final InstagramFeed aData : _data) {
            if(aData != null) {
                mData.add(aData);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void addAllFirst(final ArrayList<InstagramFeed> _data) {
        // Like addAll, null entries are dropped; the rest go to the front of the list in order.
        int index = 0;
        for (final InstagramFeed aData : _data) {
            if(aData != null) {
                // The running index keeps the incoming order at the head of the list; for example,
                // [C] plus [A, null, B] becomes [A, B, C].
                mData.add(index++, aData);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public void remove(int position) {
        // ArrayList.remove throws IndexOutOfBoundsException when position is outside 0 to size -
        // 1, and then no notification is sent.
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void removeAll() {
        // Has the same effect as clear.
        mData.clear();
        notifyDataSetChanged();
    }
}
