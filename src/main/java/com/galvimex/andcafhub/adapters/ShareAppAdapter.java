/*
 * Shows a list of strings, one label per row, and reuses recycled rows through a
 * ShareAppViewHolder kept as the view tag.
 */
package com.galvimex.andcafhub.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvimex.andcafhub.R;

import java.util.ArrayList;

public final class ShareAppAdapter extends BaseAdapter {

    private ArrayList<String> items;

    public ShareAppAdapter(final ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        // The list passed to the constructor must not be null; it is read directly each time the
        // list asks for its size.
        return this.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // A row's id is its position, so ids change when the list changes.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final String item = (String) this.getItem(position);
        ShareAppViewHolder holder;
        // Inflates a row only when none is recycled; otherwise it takes the cached label from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_app, parent, false);
            holder = new ShareAppViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ShareAppViewHolder) convertView.getTag();
        }

        holder.label.setText(item);

        return convertView;
    }
}
