/*
 * A ListView base class with the same scroll-driven paging as the grid version, adjusted for
 * header views. onScroll passes to onScrollLoading, which subtracts the header count before
 * turning the item count into a page number in populateList. Results come back through
 * onRequestFinished, which takes the LoaderListAdapter as an explicit argument and uses it for
 * appending, clearing and ending paging. reset also resets the adapter, and reload replaces the
 * contents when the next non-empty page arrives.
 */
package com.galvimex.andcafhub.abstracts;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.List;

public abstract class IListView extends ListView implements AbsListView.OnScrollListener {

    protected static final String SAVE_IS_LOADING = "saveIsLoading";
    protected static final String SAVE_IS_EXTENSIBLE = "saveIsExtensible";
    public static final int LIMIT = 25;

    /**
     * Set when a page request is sent and cleared by onRequestFinished; it blocks further
     * scroll-triggered requests.
     */
    protected volatile boolean mIsLoading = false;
    /**
     * Cleared once the list is known to be complete; onScrollLoading only requests pages while
     * this is true.
     */
    protected volatile boolean mIsExtensible = true;

    protected ItemLoader mListViewLoader;
    public MenuItem.OnMenuItemClickListener itemClickListener;
    /**
     * Server total, -1 while unknown. It is set from the first call that provides one and is not
     * cleared by reset or reload.
     */
    protected int totalItems = -1;
    /**
     * Makes the next non-empty result replace the contents, and prevents overlapping reloads.
     */
    protected volatile boolean isReloading = false;

    public IListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IListView(Context context) {
        super(context);
    }

    public void initListView(LoaderListAdapter adapter, OnItemClickListener listener, ItemLoader listViewLoader) {
        setAdapter(adapter);
        initializeListViewListeners(listener);
        setListViewLoader(listViewLoader);
        setOnScrollListener(this);
    }

    public void setListViewLoader(ItemLoader listViewLoader) {
        mListViewLoader = listViewLoader;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void setExtensible(boolean isExtensible) {
        mIsExtensible = isExtensible;
    }

    protected void populateList(int items) {
        Bundle params = new Bundle();
        // Example: items 24 gives ceil(0.96)+1 = page 2, and items 0 gives page 1.
        params.putInt("page", (int) Math.ceil((items / (double) LIMIT)) + 1);
        params.putInt("limit", LIMIT);
        mListViewLoader.loadItems(getWorkerType(), getRequestBundle(params));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (!mIsExtensible) {
            ((LoaderListAdapter) adapter).setNoMoreResults();
        }
    }

    public void initializeListViewListeners(AdapterView.OnItemClickListener onItemClickListener) {
        setOnItemClickListener(onItemClickListener);
    }

    /**
     * Besides turning paging back on, this resets the adapter itself, so getAdapter() must return
     * the LoaderListAdapter.
     */
    public void reset() {
        mIsExtensible = true;
        mIsLoading = false;
        ((LoaderListAdapter) getAdapter()).reset();
    }

    /**
     * Same as reset(), but for the adapter passed in, so it does not depend on getAdapter().
     */
    public void reset(LoaderListAdapter adapter) {
        mIsExtensible = true;
        mIsLoading = false;
        adapter.reset();
    }

    public void reload() {
        if (!isReloading) {
            isReloading = true;
            // Asks for page 1; the current rows stay until the result clears them.
            populateList(0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        onScrollLoading(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * Public, so subclasses that override onScroll can still trigger paging.
     */
    public void onScrollLoading(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                int totalItemCount) {
        if (!mIsLoading && mIsExtensible && getVisibility() == View.VISIBLE) {
            // True at the bottom of the list, and also when the list is empty.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                mIsLoading = true;
                // totalItemCount includes header views. Example: 1 header and 25 items give 26,
                // then 25, then populateList(24), which asks for page 2.
                totalItemCount -= getHeaderViewsCount();
                populateList(totalItemCount == 0 ? 0 : totalItemCount - 1);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Image loading in visible rows is paused during a fling and resumed otherwise.
        searchAsyncImageViews(view, scrollState == OnScrollListener.SCROLL_STATE_FLING);
    }

    public void searchAsyncImageViews(ViewGroup view, boolean paused) {
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View currentChild = view.getChildAt(i);
            AsyncImageView imageView = (AsyncImageView) currentChild.findViewById(R.id.image);
            if (imageView != null) {
                imageView.setPaused(paused);
            }
        }
    }

    /**
     * The adapter is passed in because ListView.getAdapter() returns a HeaderViewListAdapter
     * wrapper, not the LoaderListAdapter, once headers or footers are added.
     */
    public void onRequestFinished(List resultList, LoaderListAdapter adapter) {
        onRequestFinished(resultList, -1, LIMIT, adapter);
    }

    public void onRequestFinished(List resultList, int limit, LoaderListAdapter adapter) {
        onRequestFinished(resultList, -1, limit, adapter);
    }

    /**
     * @param resultList:
     * the result list of the request
     * @param totalItems:
     * the size of the understood list from the server
     * @param limit:
     * the limit for the request
     */
    public void onRequestFinished(List resultList, int totalItems, int limit, LoaderListAdapter adapter) {
        try {
            if (this.totalItems == -1) {
                this.totalItems = totalItems;
            }
            // A null or empty page ends paging and cancels a pending reload without removing the
            // shown rows.
            if (resultList == null || resultList.size() == 0) {
                adapter.setNoMoreResults();
                mIsExtensible = false;
                mIsLoading = false;
                if (isReloading) {
                    isReloading = false;
                }
            } else {
                // A reload result resets paging and clears the old rows before the new ones are
                // added.
                if (isReloading) {
                    reset(adapter);
                    adapter.clear();
                    isReloading = false;
                }
                adapter.addItems(resultList);
                // Example: with totalItems 30, paging stops when getCount() reaches 31.
                if (this.totalItems != -1 && getCount() - 1 >= this.totalItems) {
                    adapter.setNoMoreResults();
                    mIsExtensible = false;
                } else if (limit != -1) {
                    // A short page (fewer than limit items) is treated as the last one; a limit of
                    // -1 skips this check.
                    if (resultList.size() < limit) {
                        adapter.setNoMoreResults();
                        mIsExtensible = false;
                    }
                }
                mIsLoading = false;
            }
        } catch (Exception e) {
            // Any failure ends paging and clears the loading flag so the list does not stay stuck
            // waiting.
            e.printStackTrace();
            adapter.setNoMoreResults();
            mIsExtensible = false;
            mIsLoading = false;
        }
    }

    public abstract Bundle getRequestBundle(Bundle bundle);

    protected abstract WorkerType getWorkerType();

}
