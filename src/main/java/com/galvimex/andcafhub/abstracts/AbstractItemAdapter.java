package com.galvimex.andcafhub.abstracts;

import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.a.a_2;

import java.util.ArrayList;

/**
 * The list adapter over an ArrayList (a_2) under the name the app's adapters use: the subclass
 * fills each row in getView(position, convertView, parent, data).
 */
public abstract class AbstractItemAdapter extends a_2 {

    public AbstractItemAdapter(ArrayList data) {
        super(data);
    }

    @Override
    public View a(int position, View convertView, ViewGroup parent, Object item) {
        return getView(position, convertView, parent, item);
    }

    /**
     * Fills the row view for data, the item at position.
     */
    public abstract View getView(int position, View convertView, ViewGroup parent, Object data);
}
