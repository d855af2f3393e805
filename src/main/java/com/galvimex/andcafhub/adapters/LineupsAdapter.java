/*
 * Shows lineup groups in an expandable list: each group is a header with a title, and below it are
 * rows that pair the home and away player at the same index. setData replaces the whole group list
 * and refreshes the view. getChildrenCount and getChildView then read a group's two lineups by
 * position. Every header expands its group each time it is drawn, so groups stay open.
 */
package com.galvimex.andcafhub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.GroupLineups;

import java.util.ArrayList;
import java.util.List;

public final class LineupsAdapter extends BaseExpandableListAdapter {
    private List<GroupLineups> groups;
    private Context mContext;

    public LineupsAdapter(Context context) {
        mContext = context;
        groups = new ArrayList<GroupLineups>();
    }

    @Override
    public final boolean isChildSelectable(int i, int i1) {
        return false;
    }

    public final void setData(ArrayList<GroupLineups> data) {
        groups.clear();
        // The adapter's own list is cleared and refilled, so a caller's list is never emptied.
        // The new entries are copied, not kept by reference.
        groups.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final int getChildrenCount(int i) {
        // A group needs as many rows as its longer lineup. With 11 home and 10 away players it
        // gets 11 rows, and row 10 shows only the home name.
        return Math.max(getGroupItem(i).homeLineup.size(), getGroupItem(i).awayLineup.size());
    }

    @Override
    public final Object getGroup(int i) {
        return getGroupItem(i);
    }

    private GroupLineups getGroupItem(int i) {
        return groups.get(i);
    }

    @Override
    public final Object getChild(int i, int i1) {
        // No child object is handed out; getChildView reads the player straight from the group.
        return null;
    }

    @Override
    public final long getGroupId(int i) {
        return i;
    }

    @Override
    public final long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        View v = convertView;

        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.item_list_header_lineups, viewGroup, false);
        }
        TextView text = (TextView) v.findViewById(R.id.text);
        text.setText(getGroupItem(i).title);

        ((ExpandableListView) viewGroup).expandGroup(i);

        return v;
    }

    @Override
    public final View getChildView(int i, int i1, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        final PlayerRowHolder holder;
        View v = convertView;

        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.item_list_match_detail_lineups, viewGroup, false);

            holder = new PlayerRowHolder(this, v);
        } else {
            // A recycled row's tag is cast to PlayerRowHolder, so the tag must have been set to
            // one when the row was first inflated.
            holder = (PlayerRowHolder) v.getTag();
        }

        GroupLineups group = getGroupItem(i);

        // Each branch sets visibility on both sides because a recycled row may still carry the
        // state of the row it showed before.
        if (i1 < group.homeLineup.size()) {
            holder.homePlayer.setVisibility(View.VISIBLE);
            holder.homePlayer.setText(group.homeLineup.get(i1).personName);
        } else {
            holder.homePlayer.setVisibility(View.GONE);
        }

        if (i1 < group.awayLineup.size()) {
            holder.awayPlayer.setVisibility(View.VISIBLE);
            holder.awayPlayer.setText(group.awayLineup.get(i1).personName);
        } else {
            holder.awayPlayer.setVisibility(View.GONE);
        }

        // The divider is hidden under the last row of a group, so a group does not end with a
        // line.
        holder.divider.setVisibility(isLastChild ? View.GONE : View.VISIBLE);

        return v;
    }
}
