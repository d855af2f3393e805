/*
 * A GridView base class that loads items a page at a time from an ItemLoader as the user scrolls
 * to the end, and stops once a result shows there is nothing more. initListView wires up the
 * adapter, the click listener and the loader, and registers the view as its own scroll listener.
 * onScroll then calls populateList, which turns an item count into a page number and passes it
 * through the subclass's getRequestBundle and getWorkerType. Each result must come back through
 * onRequestFinished, which appends to the LoaderListAdapter and clears mIsLoading; no further page
 * is requested until that happens. reload fetches page 1 again and replaces the contents when it
 * arrives.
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
import android.widget.GridView;
import android.widget.ListAdapter;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.List;

public abstract class IGridView extends GridView implements AbsListView.OnScrollListener {

    protected static final String SAVE_IS_LOADING = "saveIsLoading";
    protected static final String SAVE_IS_EXTENSIBLE = "saveIsExtensible";
    /**
     * Page size sent with each request, and the default threshold for spotting the last page.
     */
    public static final int LIMIT = 25;

    /**
     * Set when a scroll sends a page request and cleared by onRequestFinished; while it is set,
     * scrolling sends no new request.
     */
    protected volatile boolean mIsLoading = false;
    /**
     * Cleared once an empty page, a short page, the server total or an error shows the list is
     * complete; onScroll only loads while this is true.
     */
    protected volatile boolean mIsExtensible = true;

    protected ItemLoader mListViewLoader;
    public MenuItem.OnMenuItemClickListener itemClickListener;
    /**
     * Server total; -1 means unknown. It is taken from the first onRequestFinished call that
     * passes a value while it is still -1, and neither reset nor reload clears it.
     */
    protected int totalItems = -1;
    /**
     * Set by reload so that the next non-empty result replaces the adapter contents instead of
     * adding to them; it also blocks a second reload until that result arrives.
     */
    protected volatile boolean isReloading = false;

    public IGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IGridView(Context context) {
        super(context);
    }

    public void initListView(LoaderListAdapter adapter, OnItemClickListener listener,
                             ItemLoader listViewLoader) {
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
        // Example: items 0 gives page 1, and items 24 gives ceil(0.96)+1 = 2. Because onScroll
        // passes count minus one, 25 loaded items ask for page 2 and 50 ask for page 3.
        params.putInt("page", (int) Math.ceil((items / (double) LIMIT)) + 1);
        params.putInt("limit", LIMIT);
        mListViewLoader.loadItems(getWorkerType(), getRequestBundle(params));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // A new adapter is marked complete when this view already knows there is nothing more to
        // load; the cast requires a LoaderListAdapter.
        if (!mIsExtensible) {
            ((LoaderListAdapter) adapter).setNoMoreResults();
        }
    }

    public void initializeListViewListeners(AdapterView.OnItemClickListener onItemClickListener) {
        setOnItemClickListener(onItemClickListener);
    }

    /**
     * Turns paging back on; unlike the list view's reset, it leaves the adapter untouched.
     */
    public void reset() {
        mIsExtensible = true;
        mIsLoading = false;
    }

    public void reload() {
        if (!isReloading) {
            isReloading = true;
            // Asks for page 1; the old items stay on screen until onRequestFinished clears them.
            populateList(0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (!mIsLoading && mIsExtensible && getVisibility() == View.VISIBLE) {
            // True when the last visible position is the last item. An empty grid also matches (0
            // + 0 == 0), which is how the first page gets loaded.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                mIsLoading = true;
                populateList(totalItemCount == 0 ? 0 : totalItemCount - 1);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Pauses image loading in the visible cells during a fling, and resumes it on any other
        // scroll state.
        searchAsyncImageViews(view, scrollState == OnScrollListener.SCROLL_STATE_FLING);
    }

    private void searchAsyncImageViews(ViewGroup view, boolean paused) {
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View currentChild = view.getChildAt(i);
            // Only children that contain a view with id image are affected, and the cast expects
            // that view to be an AsyncImageView.
            AsyncImageView imageView = (AsyncImageView) currentChild.findViewById(R.id.image);
            if (imageView != null) {
                imageView.setPaused(paused);
            }
        }
    }

    public void onRequestFinished(List resultList) {
        onRequestFinished(resultList, -1, LIMIT);
    }

    public void onRequestFinished(List resultList, int limit) {
        onRequestFinished(resultList, -1, limit);
    }

    /**
     * @param resultList: the result list of the request
     * @param totalItems: the size of the understood list from the server
     * @param limit:      the limit for the request
     */
    public void onRequestFinished(List resultList, int totalItems, int limit) {
        try {
            if (this.totalItems == -1) {
                this.totalItems = totalItems;
            }
            LoaderListAdapter adapter = ((LoaderListAdapter) getAdapter());
            // A null or empty page ends paging and cancels a pending reload, but keeps the items
            // already shown.
            if (resultList == null || resultList.size() == 0) {
                adapter.setNoMoreResults();
                mIsExtensible = false;
                mIsLoading = false;
                if (isReloading) {
                    isReloading = false;
                }
            } else {
                // For a reload result, the old items are cleared only now that replacements exist.
                if (isReloading) {
                    reset();
                    adapter.clear();
                    isReloading = false;
                }
                adapter.addItems(resultList);
                // Example: with totalItems 30, paging stops once getCount() reaches 31 after
                // adding.
                if (this.totalItems != -1 && getCount() - 1 >= this.totalItems) {
                    adapter.setNoMoreResults();
                    mIsExtensible = false;
                } else if (limit != -1) {
                    // A page shorter than requested is the last one: 25 asked, 12 returned, stop.
                    // A limit of -1 skips this check.
                    if (resultList.size() < limit) {
                        adapter.setNoMoreResults();
                        mIsExtensible = false;
                    }
                }
                mIsLoading = false;
            }
        } catch (Exception e) {
            // Any failure, including a failed adapter cast, ends paging and clears the loading
            // flag so the view is not left waiting.
            e.printStackTrace();
            ((LoaderListAdapter) getAdapter()).setNoMoreResults();
            mIsExtensible = false;
            mIsLoading = false;
        }
    }

    /**
     * The subclass adds its own parameters to the bundle that holds page and limit, and returns
     * the bundle sent to the loader.
     */
    public abstract Bundle getRequestBundle(Bundle bundle);

    protected abstract WorkerType getWorkerType();

}
