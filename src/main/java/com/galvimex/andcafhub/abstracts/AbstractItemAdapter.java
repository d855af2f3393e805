package com.galvimex.andcafhub.abstracts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over an ArrayList: a missing row view is inflated from getLayoutId(), then the
 * subclass fills it for its item.
 */
public abstract class AbstractItemAdapter extends BaseAdapter {

    protected ArrayList mData;

    public AbstractItemAdapter(ArrayList data) {
        mData = data;
    }

    public void setData(ArrayList data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        }
        return getView(position, convertView, parent, getItem(position));
    }

    public abstract int getLayoutId();

    /**
     * Fills the row view for data, the item at position.
     */
    public abstract View getView(int position, View convertView, ViewGroup parent, Object data);
}
