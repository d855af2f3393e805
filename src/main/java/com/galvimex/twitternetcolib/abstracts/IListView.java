/*
 * A ListView that loads data page by page as the user scrolls. When the last row becomes visible,
 * it asks the ItemLoader for the next page. The caller later hands the result back through
 * onRequestFinished, which adds it to a BaseDataAdapter and decides whether more pages can follow.
 * The volatile flags mIsLoading and isReloading block a second scroll load or a second reload
 * while one is pending. mIsExtensible mirrors the adapter's footer state. initListView must run
 * before scrolling, so that the adapter, loader and scroll listener are in place. Scroll state
 * also pauses AsyncImageViews during flings and tells a listener when the list is back at the top.
 */
package com.galvimex.twitternetcolib.abstracts;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.twitternetcolib.TopReachedListener;
import com.galvimex.twitternetcolib.ViewIds;
import com.galvimex.twitternetcolib.data.WorkerType;

import java.util.ArrayList;

public abstract class IListView extends ListView implements AbsListView.OnScrollListener {

	@Deprecated
	public static final int LIMIT = 20;
	
	
	
    protected volatile boolean mIsLoading = false;
    protected volatile boolean mIsExtensible = true;
    
    /**
     * Expected total number of items, or -1 for unknown; it is taken from the index argument of
     * onRequestFinished while it is still -1.
     */
    protected int totalItems = -1;
    
    protected ItemLoader mListViewLoader;
    
    public MenuItem.OnMenuItemClickListener itemClickListener;
    
    protected volatile boolean isReloading = false;
    
    private TopReachedListener mOnTopReached;
    protected static final String SAVE_IS_LOADING = "saveIsLoading";
    protected static final String SAVE_IS_EXTENSIBLE = "saveIsExtensible";
    
    public IListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IListView(Context context) {
        super(context);
    }

    /**
     * setAdapter runs first so a finished state can be pushed to the adapter. The loader is set
     * before the scroll listener because onScroll calls populateList, which uses the loader.
     */
    public void initListView(BaseDataAdapter adapter, AdapterView.OnItemClickListener listener, ItemLoader itemLoader) {
        setAdapter(adapter); 
        initializeListViewListeners(listener);

        setListViewLoader(itemLoader);
        setOnScrollListener(this);
    }
    
    public void setListViewLoader(ItemLoader listViewLoader) {
        mListViewLoader = listViewLoader;
    }
    
    public boolean isLoading() {
        return mIsLoading;
    }
    
    public void setOnTopReachedListener(TopReachedListener onTopReached) {
    	mOnTopReached = onTopReached;
    }
    
    public void setExtensible(boolean isExtensible) {
    	this.mIsExtensible = isExtensible;
    }
    
    protected abstract WorkerType getWorkerType();
    
    protected void populateList(int lastItem) {
        Bundle params = new Bundle();
        // Page numbers start at 1 and come from the row index: with a limit of 20, lastItem 0 to
        // 19 gives page 1 and lastItem 20 gives page 2.
        params.putInt("page" , (lastItem / getLimit()) + 1);
        params.putInt("limit", getLimit());
        
        // Subclasses pick the request type and can add their own parameters to the bundle holding
        // page and limit.
        mListViewLoader.loadItems(getWorkerType(), getRequestBundle(params));
    }
    
    public abstract Bundle getRequestBundle(Bundle params);
    
    public int getLimit() {
        return LIMIT;
    }
    
    @Override
    public void setAdapter(ListAdapter adapter) {
    	super.setAdapter(adapter);
    	
    	// The cast means only a BaseDataAdapter may be set once paging has ended; such an adapter
    	// drops its loading footer at once.
    	if(!mIsExtensible) {
    		((BaseDataAdapter<?>)adapter).setNoMoreResults();
    	}
    }
    
    public void initializeListViewListeners(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }
    
    /**
     * Clears only this view's flags; the adapter's footer is reset separately, as
     * onRequestFinished does.
     */
    public void reset() {
    	mIsExtensible = true;
    	mIsLoading = false;
    }
    
    /**
     * Fetches page 1; isReloading stays set until onRequestFinished handles the result, so
     * repeated calls before then are ignored.
     */
    public void reload() {
        if (!isReloading) {	
            isReloading = true;
            populateList(0);
        }
    }
    
    @Override
    public void onScroll(AbsListView v, int first, int visible, int total) {
    	// Fires when the last row, the adapter's footer, comes into view (for example first 15,
    	// visible 5, total 20); hidden lists never fetch.
    	if(!mIsLoading && mIsExtensible && getVisibility() == VISIBLE && first + visible  == total) {
    		mIsLoading = true;
    		// total - 1 is the footer's index, which equals the number of data items: with 20
    		// items and a footer, total 21 requests page 2.
    		populateList(total == 0 ? 0 : total - 1);
    	}
    }
    
    @Override
    public void onScrollStateChanged(AbsListView v, int scrollState) {
        // During a fling every visible image is paused; any other scroll state resumes them.
        searchAsyncImageViews(v, scrollState == OnScrollListener.SCROLL_STATE_FLING);
        
        // If back to the top run listener
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && v != null && v.getFirstVisiblePosition() == 0 && mOnTopReached != null) {
        	mOnTopReached.onTopReached();
        }
    }
    
    private void searchAsyncImageViews(ViewGroup vg, boolean stopAll) {
    	for(int i = 0, count = vg.getChildCount();i < count;i++) {
    		// Each visible row is searched for ViewIds.image, and rows without it are skipped; a
    		// view found with that id must be an AsyncImageView.
    		AsyncImageView image = (AsyncImageView)vg.getChildAt(i).findViewById(ViewIds.image);
    		
    		if(image != null) {
    			image.setPaused(stopAll);
    		}
    	}
	}

	/**
	 * Uses the page size as the expected count, so a page shorter than getLimit ends paging.
	 */
	public boolean onRequestFinished(ArrayList feedItems) {    	
    	return onRequestFinished(feedItems, -1, getLimit());
    }
    
    public boolean onRequestFinished(ArrayList feedItems, int toExpectedNumberOfItem) {    	
    	return onRequestFinished(feedItems, -1, toExpectedNumberOfItem);
    }
    
    /**
     * Returns true only when a reload got a non-null list and merged it at the top.
     */
    public boolean onRequestFinished(ArrayList feedItems, int index, int toExpectedNumberOfItem) {
	    boolean willCleanNow = false;
	    try {	    	
	    	if(totalItems == -1){
	      	  totalItems = index;
	        }	    	
	    	
	    	@SuppressWarnings("unchecked")
			BaseDataAdapter<Object> adapter = (BaseDataAdapter<Object>)getAdapter();	    	
	    	
	    	
	    	// A null or empty result outside a reload ends paging in both the adapter and this
	    	// view.
	    	if(!isReloading && (feedItems == null || feedItems.size() == 0)) {
	    		adapter.setNoMoreResults();		
	    		mIsExtensible = false; 
	    		mIsLoading = false;
	    		if (isReloading) {
	    			isReloading = false;
	    			return willCleanNow;
	    		}
	    		willCleanNow = false;
	    		
	    		return willCleanNow;
	    	}
	        
	        if (isReloading) {
	        	
	            if (feedItems != null) {	
	                // A reload that returns exactly the expected count replaces the old items; a
	                // shorter one goes in front of them. With 20 expected, 20 items clear the
	                // list, while 3 items are added at the top.
	                if (toExpectedNumberOfItem != -1 && feedItems.size() == toExpectedNumberOfItem) {
	                    adapter.clear();
	                }
	                
	                isReloading = false;
	                
	                adapter.addAllFirst(feedItems);
	                
	                // Puts both this view and the adapter back into the loading state, so
	                // scrolling can fetch further pages.
	                reset();
	                adapter.reset(false);
	                willCleanNow = true;
	            } else {
	            	isReloading = false;
	            }
	        } else {
	        	adapter.addAll(feedItems);
	        	
	        	// getCount includes the footer row here, so getCount() - 1 is the number of data
	        	// items; with totalItems 50, reaching 50 items stops paging.
	        	if (totalItems != -1 && getCount() - 1 >= totalItems) {
	        		adapter.setNoMoreResults();
	        		mIsExtensible = false;
	    		} else if (toExpectedNumberOfItem != -1 && feedItems.size() < toExpectedNumberOfItem) {
	    			adapter.setNoMoreResults();
	    			mIsExtensible = false;
	    		} else {
	    			adapter.reset(false);
	    		}
	        }
	    } catch (Exception e) {
	    	// Any failure, including an adapter of the wrong type, stops paging instead of leaving
	    	// the list stuck loading.
	    	e.printStackTrace();
	    	((BaseDataAdapter<?>)getAdapter()).setNoMoreResults();	
			mIsExtensible = false; 
			mIsLoading = false;
	    }
	    
	    // Cleared on every path so the next scroll to the bottom can start a load.
	    mIsLoading = false;
	    
	    return willCleanNow;
    }
}
