/*
 * Adapter for a fixed side menu whose row layout depends on position. Positions 2 and 6 are
 * disabled section titles with text only. Every other position is a clickable row with text and an
 * icon chosen by position. The constructor stores the given list as is, so later edits to that
 * list change what the adapter returns.
 */
package com.galvimex.andcafhub.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;

import java.util.List;

public final class MenuAdapter extends BaseAdapter {

    public MenuAdapter(List<String> menuItems) {
        this.menuItems = menuItems;
    }

    private List<String> menuItems;

    public final int getCount() {

        return menuItems.size();
    }

    public final Object getItem(int position) {

        return menuItems.get(position);
    }


    public final long getItemId(int position) {
        return position;
    }

    /**
     * Two view types let ListView recycle title rows and icon rows separately, so a reused
     * convertView always has the matching layout.
     */
    public final int getViewTypeCount() {
        return 2;
    }

    public final int getItemViewType(int position) {
        // Must match isEnabled: the same positions, 2 and 6, are title rows and are not clickable.
        if (position == 2 || position == 6) {
            return 0;
        }
        return 1;
    }

    public final boolean areAllItemsEnabled() {
        return false;
    }

    public final boolean isEnabled(int position) {
        if (position == 2 || position == 6) {
            return false;
        }
        return true;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // The text lookup comes first, so a position past the list end throws before any view
        // work.
        String menuItem = menuItems.get(position);

        MenuItemHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MenuItemHolder(this);

            // Title rows leave viewHolder.image null, which is why only type 1 rows touch the
            // image below.
            if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_title_list_more, parent, false);
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_list_more, parent, false);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.icon);
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MenuItemHolder) convertView.getTag();
        }

        if (getItemViewType(position) == 0) {
            viewHolder.text.setText(menuItem);
        } else {
            viewHolder.text.setText(menuItem);

            // Icons are tied to fixed positions: 3 and 4 both use the Facebook icon, and position
            // 10 or beyond falls through to the credits icon.
            if (position == 0) {
                viewHolder.image.setImageResource(R.drawable.ic_menu_caf_cc);
            } else if (position == 1) {
                viewHolder.image.setImageResource(R.drawable.ic_menu_caf_cl);
            } else if (position == 3) {
                viewHolder.image.setImageResource(R.drawable.ic_menu_facebook);
            } else if (position == 4) {
                viewHolder.image.setImageResource(R.drawable.ic_menu_facebook);
            } else if (position == 5) {
                viewHolder.image.setImageResource(R.drawable.ic_menu_twitter);
            } else if (position == 7) {
                viewHolder.image.setImageResource(R.drawable.ic_menu_settings);
            } else if (position == 8) {
                viewHolder.image.setImageResource(R.drawable.ic_menu_share);
            } else if (position == 9) {
                viewHolder.image.setImageResource(R.drawable.ic_menu_cgu);
            } else {
                viewHolder.image.setImageResource(R.drawable.ic_menu_credits);
            }
        }

        return convertView;
    }
}
