/*
 * A list adapter for a short options menu. Each row shows its string item and an icon: the share
 * icon for the first row and the save icon for every other row.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.AbstractItemAdapter;

import java.util.ArrayList;

public final class MoreOptionsAdapter extends AbstractItemAdapter {

    public MoreOptionsAdapter(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_instagram_more;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, final Object data) {
        // convertView must be non-null here. A view without a holder tag gets one built and
        // attached, so later binds reuse its lookups.
        MoreOptionsViewHolder holder = (MoreOptionsViewHolder) convertView.getTag();
        String label;
        if (holder == null) {
            holder = new MoreOptionsViewHolder(this);
            holder.label = (TextView) convertView.findViewById(R.id.textView);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        }
        // Items must be Strings, or this cast fails.
        label = (String) getItem(position);
        holder.label.setText(label);

        if (position == 0) {
            holder.icon.setImageResource(R.drawable.ic_action_share);
        } else {
            holder.icon.setImageResource(R.drawable.ic_action_save);
        }
        return convertView;
    }
}
