/*
 * List adapter base that shows subclass-built rows for its items, plus one trailing row. That row
 * is a loading row while more pages may come, or a no-results row once loading ends with nothing
 * loaded. Subclasses supply createItemView. Callers append pages with addItems, signal the end
 * with setNoMoreResults, and start over with reset. The trailing row sits at the position equal to
 * items.size(); it is disabled and getItem returns null for it.
 */
package com.galvimex.andcafhub.abstracts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvimex.andcafhub.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoaderListAdapter<T> extends BaseAdapter {

    /**
     * True while more items may arrive; it adds the loader row to getCount.
     */
    private boolean mIsExtensible;
    protected List<T> items;
    protected int mLoaderResource;
    protected int noResultsResource;
    protected LayoutInflater mInflater;
    protected boolean mNoResults;

    public LoaderListAdapter(Context context){
        this.items = new ArrayList<T>();
        this.mInflater = LayoutInflater.from(context);
        this.mLoaderResource = R.layout.listviewloader;
        this.mIsExtensible = true;
        this.noResultsResource = R.layout.list_item_no_results;
        this.mNoResults = false;
    }
    
    protected abstract View createItemView(final int position, final View convertView, final ViewGroup parent);

    public int getItemViewType(int position) {
        // Row types are 0 for an item, 1 for the loader and 2 for no-results; with 3 items and
        // more pending, the count is 4 and position 3 is type 1.
        return (position == this.items.size() ? (mNoResults ? 2 : 1) : 0);
    }

    public int getViewTypeCount() {
        return 3;
    }

    public int getCount() {
        int count = 0;

        if (items != null) {
            count += items.size();
        }

        if (mIsExtensible || mNoResults) {
            count += 1; // extra element for the loader or the no-results row
        }
        return count;
    }

    public boolean isEmpty() {
        return (getCount() == 0 && !mIsExtensible);
    }

    public T getItem(int position) {
        // Returns null for the trailing loader or no-results row, whose position is past the last
        // item.
        return (items != null && items.size() - 1 >= position ? items.get(position)
                : null);
    }

    public long getItemId(int position) {
        return position;
    }

    public boolean isEnabled(int position) {
        switch (getItemViewType(position)) {
        case 1:
        case 2:
            return false;
        default:
            return true;
        }
    }

    public boolean areAllItemsEnabled() {
        return false;
    }

    public final void setNoMoreResults() {
        // The no-results row appears only if nothing was loaded; otherwise the list just loses its
        // loader row, so 5 items give a count of 5.
        if ((items == null) || (items.size() == 0)) {
            mNoResults = true;
        }
        mIsExtensible = false;
        notifyDataSetChanged();
    }
    
    public final void reset() {
        mNoResults = false;
        mIsExtensible = true;
        items.clear();
        notifyDataSetChanged();
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        switch (getItemViewType(position)) {
        case 1:
            // Loader rows are inflated fresh each time instead of reusing convertView.
            view = mInflater.inflate(mLoaderResource, parent, false);
            break;
        case 2:
            view = (convertView != null ? convertView : mInflater.inflate(noResultsResource, parent,
                    false));
            break;
        default:
            view = createItemView(position, convertView, parent);
            break;
        }

        return view;
    }

    public final void addItems(List<T> items) {
        for (T item : items) {
            // Null entries are skipped, so fewer rows may be added than the list holds.
            if (item != null) {
                this.items.add(item);
            }
        }
        notifyDataSetChanged();
    }
    
    public final void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }
}
