/*
 * Backs a ListView with a list of items plus at most one footer row after them. The footer is a
 * loading view while more data may come, or a no-results view once the list is known to be empty.
 * Two flags, mIsExtensible and mNoResults, decide whether that footer exists and which kind it is;
 * setNoMoreResults and reset switch them. Every method that changes the data calls
 * notifyDataSetChanged so the list redraws. Subclasses only build the views for real data rows,
 * through createItemView.
 */
package com.galvimex.twitternetcolib.abstracts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvimex.twitternetcolib.LayoutIds;

import java.util.ArrayList;

public abstract class BaseDataAdapter<T> extends BaseAdapter {

    protected boolean mNoResults;
    /**
     * True while more items may be loaded, which adds the loading footer row; setNoMoreResults
     * clears it and reset sets it again.
     */
    private boolean mIsExtensible;
    
    protected ArrayList<T> mData = new ArrayList<T>();
    
    protected int noResultsResource;
    protected int mLoaderResource;
    
    protected LayoutInflater mInflater;
    
    public BaseDataAdapter(Context context, int loadingResource) {
        mInflater = LayoutInflater.from(context);
        
        this.mLoaderResource = loadingResource;
        mIsExtensible = true;
        
        noResultsResource = LayoutIds.noResultsItem;
        
        mNoResults = false;
    }
    
    /*
     * View types:
     * 0  item view
     * 1  loading view
     * 2  no results view (only when mNoResults)
     */
    
    @Override
    public int getItemViewType(int position) {    
        // The footer is the only position equal to mData.size(): with 5 items, positions 0 to 4
        // are data rows and position 5 is the footer.
        if(position == mData.size()) {
            // Row after the last item: loading or no results
            return mNoResults ? 2 : 1; 
        }
        
        return 0;
    }
    
    @Override
    public int getViewTypeCount() {
        return 3;
    }
    
    @Override
    public int getCount() {
        int count = 0;
        
        if (mData != null) {
            count += mData.size(); 
        }
        
        // Adds at most one footer row: 3 items with more to load gives 4, and after
        // setNoMoreResults on a non-empty list both flags are false, giving 3.
        if (mIsExtensible || mNoResults) {
            count += 1;
        }

        return count;
    }
    
    @Override
    public boolean isEmpty() {
        return getCount() == 0 && !mIsExtensible;
    }
    
    @Override
    public T getItem(int position) {
        // The footer or an out-of-range position returns null instead of throwing.
        if (mData != null && mData.size() - 1 >= position) {
            return mData.get(position);
        }
        return null;
    }
    
    public final T getLastItem() {
    	if(mData == null || mData.size() == 0) {
    		return null;
    	}
    	
        return mData.get(mData.size() - 1);
    }
    
    public final T getFirstItem() {
        if(mData == null || mData.size() == 0) {
            return null;
        }
        
        return mData.get(0);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public boolean isEnabled(int position) {
        boolean isEnabled;
        
        // Footer rows (types 1 and 2) cannot be clicked, which is why areAllItemsEnabled reports
        // false.
        switch (getItemViewType(position)) {
            case 1:
            case 2:
                isEnabled = false;
                break;
            default:
                isEnabled = true;
                break;
        }
        return isEnabled;
    }
    
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    public final void setNoMoreResults() {
    	// The no-results row appears only when nothing was loaded; a non-empty list just loses its
    	// footer.
    	if(mData == null || mData.size() == 0) {
    		mNoResults = true;
    	}
    	
    	mIsExtensible = false;
        
        notifyDataSetChanged();
    }
    
    public final void reset(boolean withNewDate) {
        mNoResults = false;
        mIsExtensible = true;
        
        // With false the loaded items stay, and only the footer goes back to the loading state.
        if(withNewDate) {
            mData.clear();
        }
        
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case 1:
                // The loader row is inflated afresh each time, while the no-results row reuses a
                // recycled view when one is passed in.
                v = mInflater.inflate(mLoaderResource, parent, false);
                break;
            case 2:
                if (v == null) {
                    v = mInflater.inflate(noResultsResource, parent, false);
                }
                break;
            default:
                v = createItemView(position, v, parent);
                break;
        }
        

        return v;
    }
    
    protected abstract View createItemView(int position, View v, ViewGroup parent);

    /**
     * Returns the live backing list, so changes made through it do not call notifyDataSetChanged.
     */
    public final ArrayList<T> getData() {
        return mData;
    }
    
    public final void addAll(ArrayList<T> items) {
		// Null entries are skipped; the others keep their order and go after the existing items.
		for(T item: items) {
		    if(item != null) {
		        mData.add(item);
		    }
        }
		
		notifyDataSetChanged();
	}
	
	public final void addAllFirst(ArrayList<T> items) {		
		// Prepends the whole list in its own order: [c,d] added to [a,b] gives [c,d,a,b].
		mData.addAll(0, items);
		
		notifyDataSetChanged();
	}
	
	public final void addFirst(T item) {
	    if(item != null) {
	        mData.add(0, item);
	    }
	    
	    notifyDataSetChanged();
    }
	
	public final void clear() {
		mData.clear();
		
		notifyDataSetChanged();
	}
}
