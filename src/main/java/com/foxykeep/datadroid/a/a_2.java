/*
 * Adapts an ArrayList for a list view. getCount and getItem read the list; getView inflates the
 * subclass's layout only when no recycled row is given, then hands the row and its item to the
 * abstract a(...) to bind. setData swaps the list and notifies the view so it redraws.
 */
package com.foxykeep.datadroid.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over an ArrayList: inflates getLayoutId() for new rows and lets the subclass bind
 * each row in a(...).
 */
@SuppressWarnings("rawtypes")
public abstract class a_2 extends BaseAdapter {

    protected ArrayList mData;

    public a_2(ArrayList data) {
        mData = data;
    }

    public abstract View a(int position, View convertView, ViewGroup parent, Object item);

    public abstract int getLayoutId();

    public ArrayList getData() {
        return mData;
    }

    public void setData(ArrayList data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and getItem is not
        // reached.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false so the list view attaches the row itself; a
            // recycled convertView skips this, so a(...) must reset every field it sets.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        }
        return a(position, convertView, parent, getItem(position));
    }
}
