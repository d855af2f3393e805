/*
 * Base list adapter that keeps items in mData and shows one extra row after them: a loader row
 * while the list is extensible, or a no-results row once setNoMoreResults runs with no data.
 * getItemViewType tells these rows apart by position. The final getView sends each type to
 * getLoaderView, getNoResultsView or the subclass's doGetView. For example, three items while
 * extensible give getCount 4, with position 3 as LOADER_TYPE. After setNoMoreResults the count is
 * 3. With no items the count is 1, and position 0 is NO_RESULTS_TYPE.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvimex.netcoinstagramlib.AttrIds;

import java.util.ArrayList;

public abstract class DataListAdapter<T> extends BaseAdapter {

	/**
	 * Row type values: Android requires each returned type to lie between 0 and getViewTypeCount
	 * minus one, and NUMBER_OF_TYPES supplies that count.
	 */
	public static final int OBJECT_TYPE = 0;
	public static final int LOADER_TYPE = 1;
	public static final int NO_RESULTS_TYPE = 2;
	public static final int NUMBER_OF_TYPES = 3;

	protected ArrayList<T> mData = new ArrayList<T>();

	protected LayoutInflater mInflater;
	protected int mLoaderResource;
	/**
	 * mNoResults shows the no-results row and mIsExtensible shows the loader row; getCount adds
	 * one row if either is set.
	 */
	protected boolean mNoResults;
	protected boolean mIsExtensible;
	protected int noResultsResource;
	protected int backgroundOffset;

	/**
	 * Constructs a DataListAdapter objects and sets extensible behavior to true
	 * with the default no results layout.
	 * 
	 * @param loaderResource
	 *            Resource ID of the loader in the ListView.
	 */
	public DataListAdapter(final Context context, final int loaderResource) {
		mInflater = LayoutInflater.from(context);
		mLoaderResource = loaderResource;
		mIsExtensible = true;
		noResultsResource = AttrIds.noResults;
		mNoResults = false;

	}

	/**
	 * Same as the first constructor, but the caller chooses the no-results layout.
	 */
	public DataListAdapter(final Context context, final int loaderResource, final int noResultsRes) {
		mInflater = LayoutInflater.from(context);
		mLoaderResource = loaderResource;
		mIsExtensible = true;
		noResultsResource = noResultsRes;
		mNoResults = false;

	}

	@Override
	public int getItemViewType(final int position) {
		// Only the position just past the data is an extra row, and no-results takes precedence
		// over the loader.
		if (position == mData.size()) {
			if (mNoResults) {
				return NO_RESULTS_TYPE;
			}
			return LOADER_TYPE;
		}
		return OBJECT_TYPE;
	}

	@Override
	public int getViewTypeCount() {
		return NUMBER_OF_TYPES;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (mData != null) {
			count += mData.size();
		}
		if (mIsExtensible || mNoResults) {
			++count;
		}
		return count;
	}

	@Override
	public boolean isEmpty() {
		return (getCount() == 0) && (mIsExtensible == false);
	}

	public int getItemCount() {
		return mData != null ? mData.size() : 0;
	}

	public boolean hasItems() {
		return getItemCount() != 0;
	}

	@Override
	public T getItem(final int position) {
		// Positions past the data, such as the extra row, yield null.
		if ((mData != null) && (mData.size() - 1 >= position)) {
			return mData.get(position);
		}
		return null;
	}

	public T getLastItem() {
		if ((mData != null) && (mData.size() != 0)) {
			return mData.get(mData.size() - 1);
		}
		return null;
	}

	public T getFirstItem() {
		if ((mData != null) && (mData.size() != 0)) {
			return mData.get(0);
		}
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public boolean isEnabled(final int position) {
		// Extra rows are not clickable, which is also why areAllItemsEnabled returns false.
		switch (getItemViewType(position)) {
			case LOADER_TYPE:
			case NO_RESULTS_TYPE:
				return false;
		}

		return true;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * Ends paging: the loader row disappears, and the no-results row appears only if no data was
	 * loaded.
	 */
	public void setNoMoreResults() {
		if ((mData == null) || (mData.size() == 0)) {
			mNoResults = true;
		}

		mIsExtensible = false;
		notifyDataSetChanged();
	}

	public void setbackgroundOffset(final int offset) {
		backgroundOffset = offset;
	}

	/**
	 * Restores the extensible state so the loader row shows again; data is cleared only when the
	 * flag is true, and the list is notified either way.
	 */
	public void reset(final boolean notify) {
		mNoResults = false;
		mIsExtensible = true;

		if (notify) {
			mData.clear();
		}

		notifyDataSetChanged();
	}

	public boolean isLoadingData() {
		return mIsExtensible;
	}

	protected abstract View doGetView(int type, int position, View convertView, ViewGroup parent);

	/**
	 * Inflates a fresh loader view on every call instead of reusing convertView.
	 */
	protected View getLoaderView(final int position, final View convertView, final ViewGroup parent) {
		return mInflater.inflate(mLoaderResource, parent, false);
	}

	protected View getNoResultsView(final int position, final View convertView, final ViewGroup parent) {
		View view = convertView;
		// ListView recycles views by type, so a non-null convertView here is already a no-results
		// view.
		if (view == null) {
			view = mInflater.inflate(noResultsResource, parent, false);
		}

		return view;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final int type = getItemViewType(position);
		View view = null;
		switch (type) {
			case LOADER_TYPE:
				view = getLoaderView(position, convertView, parent);
				break;
			case NO_RESULTS_TYPE:
				view = getNoResultsView(position, convertView, parent);
				break;
			default:
				view = doGetView(type, position, convertView, parent);
				break;
		}

		return view;
	}

	/**
	 * Returns the adapter's own list, not a copy; callers that change it must call
	 * notifyDataSetChanged.
	 */
	public ArrayList<T> getData() {
		return mData;
	}

	public void addAll(final ArrayList<T> jsonObjects) {
		// Null elements are skipped here and in addAllFirst.
		for (final T jsonObject : jsonObjects) {
			if (jsonObject != null) {
				mData.add(jsonObject);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Each item is inserted at the next index, so the batch keeps its order ahead of the existing
	 * data: [c] plus [a, b] gives [a, b, c].
	 */
	public void addAllFirst(final ArrayList<T> jsonObjects) {
		int index = 0;
		for (final T jsonObject : jsonObjects) {
			if (jsonObject != null) {
				mData.add(index++, jsonObject);
			}
		}
		notifyDataSetChanged();
	}

	public void clear() {
		mData.clear();
		notifyDataSetChanged();
	}

	/**
	 * ArrayList.remove throws if index is outside the data rows.
	 */
	public void remove(final int index) {
		mData.remove(index);
		notifyDataSetChanged();
	}

	public void removeAll() {
		mData.clear();
		notifyDataSetChanged();
	}
}
