/*
 * GridView base class for endless paging. When the end of the grid comes into view, onScroll asks
 * the ItemLoader for the next page, and the host passes the response to onRequestFinished, which
 * adds it to the DataListAdapter and decides whether more pages exist. reload asks for page 1
 * again and puts the results at the front. The flags mIsLoading, mIsExtensible and isReloading
 * control when requests go out, and subclasses supply the WorkerType and the request Bundle.
 * Scroll-state changes also pause image loading during a fling and report when the top is reached.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.netcoinstagramlib.OnTopReachedListener;
import com.galvimex.netcoinstagramlib.ViewIds;
import com.galvimex.netcoinstagramlib.data.WorkerType;

import java.util.ArrayList;

abstract public class IGridView extends GridView implements AbsListView.OnScrollListener {

    protected static final String SAVE_IS_LOADING    = "saveIsLoading";
    protected static final String SAVE_IS_EXTENSIBLE = "saveIsExtensible";

    /**
     * Page size: populateList sends it as "limit", and the one-argument onRequestFinished uses it
     * to spot a short last page.
     */
    public static final int LIMIT = 25;

    protected ItemLoader mListViewLoader;

    /**
     * Set when onScroll sends a request and cleared when its result or failure is handled, so only
     * one scroll-triggered request is pending at a time.
     */
    protected volatile boolean mIsLoading     = false;
    /**
     * Cleared once the data is exhausted or a result fails; while it is false, onScroll sends no
     * requests.
     */
    protected volatile boolean mIsExtensible  = true;

    public MenuItem.OnMenuItemClickListener itemClickListener;

    /**
     * Total item count; -1 means unknown. onRequestFinished stores it only while it is still -1.
     */
    protected int totalItems = -1;

    private OnTopReachedListener mOnTopReached;

    /**
     * True from reload until the response that completes it; it also changes how onRequestFinished
     * merges results.
     */
    protected volatile boolean isReloading = false;

    /*
     * Constructor(s)
     */

    public IGridView(Context context) {
        super(context);
    }

    public IGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IGridView(Context context, AttributeSet attrs, int defStyle) {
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

    public void setExtensible(boolean extensible) {
        mIsExtensible = extensible;
    }

    protected void populateList(int index) {
        final Bundle extras = new Bundle();
        // Converts an item index to a 1-based page: indexes 0 to 24 give page 1, and 25 to 49 give
        // page 2.
        final int page      = index / LIMIT + 1;

        extras.putInt("page", page);
        extras.putInt("limit", LIMIT);

        final WorkerType workerType = getWorkerType();

        // Requires a loader from initListView or setListViewLoader before the first scroll or
        // reload.
        mListViewLoader.loadItems(workerType, getRequestBundle(extras));
    }

    protected abstract WorkerType getWorkerType();

    public abstract Bundle getRequestBundle(Bundle extras);

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);

        // If paging has already ended, a new adapter is told at once; the cast assumes a
        // DataListAdapter.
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
        // Further reload calls are ignored until onRequestFinished clears isReloading.
        if (!isReloading) {
            isReloading = true;
            populateList(0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last visible position reaches the adapter's end. An empty grid also
        // matches, because 0 + 0 == 0, which starts the first load.
        if ((!mIsLoading) && mIsExtensible && getVisibility() == VISIBLE && (firstVisibleItem + visibleItemCount == totalItemCount)) {
            mIsLoading = true;

            // An empty grid asks from index 0 so the page number does not come from -1.
            populateList(totalItemCount == 0? 0 : totalItemCount - 1);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        boolean pause = false;
        // Image loading pauses only during a fling; any other state resumes it.
        if (scrollState == SCROLL_STATE_FLING) {
            pause = true;
        }
        searchAsyncImageViews(absListView, pause);

        // The top-reached callback fires only when scrolling comes to rest with the first item
        // visible.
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
            // Children without a ViewIds.image view are skipped; the cast expects that view to be
            // an AsyncImageView.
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
        // Passes -1 as the total, meaning unknown, and LIMIT as the expected page size.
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

            // An empty or null page outside a reload means the data is exhausted, so paging stops.
            if (!isReloading && (elements == null || elements.size() == 0)) {
                adapter.setNoMoreResults();
                mIsExtensible = false;
                mIsLoading = false;
                if(isReloading == true) {
                    isReloading = false;
                }
            } else {
                if (isReloading) {
                    // A reload that returned null only ends the reload and leaves the list as it
                    // was.
                    if (elements == null) {
                        isReloading = false;
                    } else {
                        // A full page replaces the whole list, while a shorter one is placed
                        // before the existing items; with LIMIT 25, 25 results clear the adapter
                        // and 3 results are just put in front.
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
                    // Paging stops once the adapter count minus one reaches the known total (total
                    // 30, count 31), or when a page comes back shorter than limit (10 of 25).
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

    public void setOnTopReachedListener(OnTopReachedListener onTopReachedListener) {
        mOnTopReached = onTopReachedListener;
    }
}
