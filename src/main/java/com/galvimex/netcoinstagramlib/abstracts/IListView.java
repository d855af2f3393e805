/*
 * ListView base class for endless paging, with 10-item pages and the same control flow as
 * IGridView. onScroll asks the ItemLoader for the next page once the last row shows, and the host
 * passes the response to onRequestFinished, which adds it to the DataListAdapter and decides
 * whether paging goes on. reload asks for page 1 again and puts the results at the front. The
 * flags mIsLoading, mIsExtensible and isReloading decide when requests go out, and subclasses
 * supply the WorkerType and request Bundle. Scroll-state changes pause image loading while
 * flinging and report when the top is reached.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.netcoinstagramlib.OnTopReachedListener;
import com.galvimex.netcoinstagramlib.ViewIds;
import com.galvimex.netcoinstagramlib.data.WorkerType;

import java.util.ArrayList;

abstract public class IListView extends ListView implements AbsListView.OnScrollListener {

    protected static final String SAVE_IS_LOADING    = "saveIsLoading";
    protected static final String SAVE_IS_EXTENSIBLE = "saveIsExtensible";

    /**
     * Page size sent as "limit", and the default expected size for onRequestFinished.
     */
    public static final int LIMIT = 10;

    protected ItemLoader mListViewLoader;

    /**
     * True while a scroll-triggered request is pending; onScroll sends nothing while it is set.
     */
    protected volatile boolean mIsLoading     = false;
    /**
     * Cleared when the data is exhausted or a result fails; reset and setExtensible turn it back
     * on.
     */
    protected volatile boolean mIsExtensible  = true;

    public MenuItem.OnMenuItemClickListener itemClickListener;

    /**
     * Total item count, -1 while unknown; only the first known value is kept.
     */
    protected int totalItems = -1;

    private OnTopReachedListener mOnTopReached;

    /**
     * Set by reload and cleared by the response that completes it.
     */
    protected volatile boolean isReloading = false;

    /*
     * Constructor(s)
     */

    public IListView(Context context) {
        super(context);
    }

    public IListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * Public methods
     */

    public void initListView(DataListAdapter adapter, OnItemClickListener listener, ItemLoader loader) {
        setAdapter(adapter);
        initializeListViewListeners(listener);
        setListViewLoader(loader);
        setOnScrollListener(this);
    }

    public void setListViewLoader(ItemLoader loader) {
        mListViewLoader = loader;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void setOnTopReachedListener(OnTopReachedListener onTopReachedListener) {
        mOnTopReached = onTopReachedListener;
    }

    public void setExtensible(boolean extensible) {
        mIsExtensible = extensible;
    }

    protected void populateList(int index) {
        final Bundle extras = new Bundle();
        // Item index to 1-based page: indexes 0 to 9 give page 1, 10 to 19 give page 2, and 25
        // gives page 3.
        final int page      = index / LIMIT + 1;

        extras.putInt("page", page);
        extras.putInt("limit", LIMIT);

        final WorkerType workerType = getWorkerType();

        // mListViewLoader must be set by initListView or setListViewLoader before this runs.
        mListViewLoader.loadItems(workerType, getRequestBundle(extras));
    }

    protected abstract WorkerType getWorkerType();

    public abstract Bundle getRequestBundle(Bundle extras);

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);

        // A list that has already stopped paging marks a newly set adapter as finished; the
        // adapter must be a DataListAdapter.
        if (!mIsExtensible) {
            ((DataListAdapter)adapter).setNoMoreResults();
        }
    }

    public void initializeListViewListeners(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void reset() {
        mIsExtensible = true;
        mIsLoading = false;
    }

    public void reload(){
        // Only one reload runs at a time; onRequestFinished clears the flag.
        if (!isReloading) {
            isReloading = true;
            populateList(0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The condition holds when the last row is visible, and also for an empty list (0 + 0 ==
        // 0), which triggers the initial load.
        if ((!mIsLoading) && mIsExtensible && getVisibility() == VISIBLE && (firstVisibleItem + visibleItemCount == totalItemCount)) {
            mIsLoading = true;

            // Uses index 0 for an empty list so the page number is not computed from -1.
            populateList(totalItemCount == 0? 0 : totalItemCount - 1);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        boolean pause = false;
        // Only SCROLL_STATE_FLING pauses images; idle and touch-scroll resume them.
        if (scrollState == SCROLL_STATE_FLING) {
            pause = true;
        }
        searchAsyncImageViews(absListView, pause);

        // The top-reached callback fires once scrolling settles with position 0 visible.
        if(scrollState == SCROLL_STATE_IDLE &&
           absListView != null &&
           absListView.getFirstVisiblePosition() == 0 &&
           mOnTopReached != null) {
            mOnTopReached.onTopReached();
        }
    }

    private void searchAsyncImageViews(ViewGroup absListView, boolean pause) {
        int count = absListView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = absListView.getChildAt(i);
            // Rows without a ViewIds.image view are skipped; a matching view must be an
            // AsyncImageView.
            AsyncImageView imageView = (AsyncImageView) view.findViewById(ViewIds.image);
            if (imageView != null) {
                imageView.setPaused(pause);
            }
        }
    }

    /******************************************************************************************************************
     * Returns true if there's some new items in the list,
     * false if not
     *****************************************************************************************************************/
    public boolean onRequestFinished(final ArrayList elements) {
        // Total -1 means unknown; LIMIT is the expected page size.
        return onRequestFinished(elements, -1, LIMIT);
    }

    public boolean onRequestFinished(final ArrayList elements, int limit) {
        return onRequestFinished(elements, -1, limit);
    }

    /**
     * Returns true only when a reload result was placed at the front of the adapter.
     */
    public boolean onRequestFinished(final ArrayList elements, int totalItemsCount, int limit) {
        boolean result;
        try {
            result = false;
            if (totalItems == -1) {
                totalItems = totalItemsCount;
            }

            final DataListAdapter adapter = (DataListAdapter) getAdapter();

            // Outside a reload, a null or empty page marks the end of the data.
            if (!isReloading && (elements == null || elements.size() == 0)) {
                adapter.setNoMoreResults();
                mIsExtensible = false;
                mIsLoading = false;
                if(isReloading == true) {
                    isReloading = false;
                }
            } else {
                if (isReloading) {
                    // A null reload result leaves the list as it was and only ends the reload.
                    if (elements == null) {
                        isReloading = false;
                    } else {
                        // With limit 10, a 10-item reload replaces the list, while a 4-item one is
                        // put before the existing rows.
                        if (limit != -1 && elements.size() == limit) {
                            adapter.clear();
                        }
                        isReloading = false;
                        adapter.addAllFirst(elements);
                        reset();
                        adapter.reset(false);
                        result = true;
                    }
                } else {
                    adapter.addAll(elements);
                    // Paging ends when the count minus one reaches the known total (total 20,
                    // count 21), or when fewer than limit items arrive (6 of 10).
                    if (totalItems != -1 && getCount() - 1 >= totalItems) {
                        adapter.setNoMoreResults();
                        mIsExtensible = false;
                    } else if(limit != -1 && elements.size() < limit) {
                        adapter.setNoMoreResults();
                        mIsExtensible = false;
                    } else {
                        adapter.reset(false);
                    }
                }
                mIsLoading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();

            ((DataListAdapter)getAdapter()).setNoMoreResults();
            mIsExtensible = false;
            mIsLoading = false;

            result = false;
        }
        return result;
    }

}
