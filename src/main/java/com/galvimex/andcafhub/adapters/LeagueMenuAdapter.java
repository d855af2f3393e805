/*
 * A list adapter over label strings for a league menu. Each row is inflated from
 * item_league_detail once, with its views cached in a LeagueMenuViewHolder stored as the row's
 * tag. Each time the row is shown, it is relabelled and given an icon chosen by its position. The
 * only constructor sets isFullMenu to true, so the five-position icon mapping is the one applied.
 */
package com.galvimex.andcafhub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.utils.AlphaImageView;

import java.util.ArrayList;

public final class LeagueMenuAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> items;
    /**
     * Chooses between the five-position and the four-position icon mapping in getView.
     */
    private boolean isFullMenu = false;

    public LeagueMenuAdapter(ArrayList<String> items, Context ctx) {
        this.items = items;
        this.mContext = ctx;
        this.isFullMenu = true;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String label = (String) getItem(position);
        LeagueMenuViewHolder holder;
        // A new row is inflated and its views are looked up once. A recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new LeagueMenuViewHolder();
            // Passing false attaches nothing to parent; the list view adds the returned row
            // itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_league_detail, parent, false);
            holder.label = (TextView) convertView.findViewById(R.id.textView);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.nextArrow = (AlphaImageView) convertView.findViewById(R.id.next);
            convertView.setTag(holder);
        } else {
            holder = (LeagueMenuViewHolder) convertView.getTag();
        }
        holder.label.setText(label);

        // Icons go by position, not by label, so the caller's label list must be in the order this
        // mapping expects.
        if (isFullMenu) {
            if (position == 0) {
                holder.icon.setImageResource(R.drawable.ic_item_calendar);
            } else if (position == 1) {
                holder.icon.setImageResource(R.drawable.ic_item_standings);
            } else if (position == 2) {
                holder.icon.setImageResource(R.drawable.ic_item_gc);
            } else if (position == 3) {
                holder.icon.setImageResource(R.drawable.ic_item_video);
            } else if (position == 4) {
                holder.icon.setImageResource(R.drawable.ic_item_instagram);
            }
        } else {
            if (position == 0) {
                holder.icon.setImageResource(R.drawable.ic_item_calendar);
            } else if (position == 1) {
                holder.icon.setImageResource(R.drawable.ic_item_standings);
            } else if (position == 2) {
                holder.icon.setImageResource(R.drawable.ic_item_video);
            } else if (position == 3) {
                holder.icon.setImageResource(R.drawable.ic_item_instagram);
            }
        }
        return convertView;
    }
}
