/*
 * Feeds a spinner from a list of labels and a parallel array of ids, one id per label. getView
 * fills the closed spinner row and getDropDownView fills the open list rows. Each caches its views
 * in an ItemHolder stored in the row's tag. Drop-down rows also alternate an even and odd style by
 * position.
 */
package com.galvimex.andcafhub.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.AbstractItemAdapter;
import com.galvimex.utils.EvenRelativeLayout;

import java.util.ArrayList;

public final class SimpleSpinnerAdapter extends AbstractItemAdapter {

    public int[] ids;

    /**
     * The id array must have one entry per label, since getItemId indexes it by the same position;
     * a size mismatch throws IllegalArgumentException.
     */
    public SimpleSpinnerAdapter(ArrayList<String> data, int[] ids) {
        super(data);

        this.ids = ids;
        if (this.ids.length != data.size()) {
            throw new IllegalArgumentException("data size != ids size");
        }
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent, Object item) {
        final ItemHolder holder;

        // v is used without a null check, so it must already be an inflated row.
        if (v.getTag() == null) {
            holder = new ItemHolder(this);
            holder.text = (TextView) v.findViewById(R.id.text);
            v.setTag(holder);
        } else {
            holder = (ItemHolder) v.getTag();
        }

        // A null label leaves the row's previous text in place.
        if (getItem(position) != null) {
            holder.text.setText((String) getItem(position));
        }

        return v;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        View v = convertView;

        if (v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.league_simple_spinner_dropdown_item, parent, false);
        }

        if (v.getTag() == null) {
            holder = new ItemHolder(this);
            holder.text = (TextView) v.findViewById(R.id.text);
            holder.root = (EvenRelativeLayout) v.findViewById(R.id.root);
            v.setTag(holder);
        } else {
            holder = (ItemHolder) v.getTag();
        }

        if (getItem(position) != null) {
            holder.text.setText((String) getItem(position));
        }

        // Positions 0, 2 and 4 are marked even and positions 1 and 3 odd.
        holder.root.setEven(position % 2 == 0);

        return v;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.league_simple_spinner_item;
    }

    @Override
    public final int getCount() {
        return mData.size();
    }

    @Override
    public final long getItemId(int position) {
        // Position 2 returns ids[2], the id given for the third label.
        return ids[position];
    }

}
