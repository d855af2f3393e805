/*
 * Feeds a two-level expandable list: each LeagueGroup in the list is a group whose header shows
 * its League, and its ranks are the children. Group headers use league_group_item with a
 * StandingGroupHolder and child rows use ranking_item with a StandingChildHolder; each holder is
 * created when its view is inflated and read back from the tag when a view is recycled. Group and
 * child ids are plain positions.
 */
package com.galvimex.andlivegaming.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.model.League;
import com.galvimex.andlivegaming.model.LeagueGroup;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.views.CornerTransformation;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.EvenRelativeLayout;

import java.util.ArrayList;

public final class StandingsAdapter extends BaseExpandableListAdapter {

    private ArrayList<LeagueGroup> expandableListLeague;

    /**
     * Stores the caller's list reference; every count and lookup below reads through it.
     */
    public StandingsAdapter(ArrayList<LeagueGroup> data) {
        this.expandableListLeague = data;
    }

    @Override
    public int getGroupCount() {
        return expandableListLeague.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's rank list, so a group with no ranks expands
        // to nothing.
        return expandableListLeague.get(groupPosition).getRanks().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandableListLeague.get(groupPosition);
    }

    private League getLeague(int groupPosition) {
        return expandableListLeague.get(groupPosition).getLeague();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return expandableListLeague.get(groupPosition).getRanks().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids ignore the group, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        StandingGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.league_group_item, parent, false);
            holder = new StandingGroupHolder(this, (byte) 0);
            holder.countText = (TextView) convertView.findViewById(ViewIdResources.league_count);
            holder.nameText = (TextView) convertView.findViewById(ViewIdResources.league_name);
            holder.row = (EvenRelativeLayout) convertView.findViewById(ViewIdResources.row_layout);
            convertView.setTag(holder);
        } else {
            // A recycled view is taken to carry the StandingGroupHolder tag set by the branch
            // above.
            holder = (StandingGroupHolder) convertView.getTag();
        }
        // Group headers shade even indexes as even: groups 0 and 2 match, and group 1 differs.
        holder.row.setEven(groupPosition % 2 == 0);
        // Counts above 1 take the plural label and anything else the singular, as in
        // LeagueAdapter; the league is looked up again for each use.
        if (getLeague(groupPosition).count > 1) {
            holder.countText.setText(getLeague(groupPosition).count + " " + parent.getContext().getString(StringResources.league_count_plural));
        } else {
            holder.countText.setText(getLeague(groupPosition).count + " " + parent.getContext().getString(StringResources.league_count_singular));
        }
        holder.nameText.setText(expandableListLeague.get(groupPosition).getLeague().name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        StandingChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.ranking_item, parent, false);
            holder = new StandingChildHolder(this, (byte) 0);
            holder.positionText = (TextView) convertView.findViewById(ViewIdResources.position);
            holder.nameText = (TextView) convertView.findViewById(ViewIdResources.name);
            holder.points = (TextView) convertView.findViewById(ViewIdResources.points);
            holder.photo = (AsyncImageView) convertView.findViewById(ViewIdResources.avatar);
            holder.row = (EvenRelativeLayout) convertView.findViewById(ViewIdResources.row_layout);
            convertView.setTag(holder);
        } else {
            holder = (StandingChildHolder) convertView.getTag();
        }

        // The child is read straight from the rank list and cast to Rank, the same object getChild
        // returns.
        final Rank rank = (Rank) expandableListLeague.get(groupPosition).getRanks().get(childPosition);
        // The position text is the child's index plus 1, so the third child shows "3"; unlike
        // RankListAdapter, rank.rank is not used.
        holder.positionText.setText(String.valueOf(childPosition + 1));
        if (rank != null
                && rank.gamer != null
                && rank.gamer.avatarFormats != null
                && rank.gamer.avatarFormats.original != null
                && rank.gamer.avatarFormats.original.url != null) {
            // The avatar is set only when the whole chain to the URL is non-null; otherwise the
            // recycled image is cleared.
            CornerTransformation transformation = new CornerTransformation(0, parent.getContext().getResources().getColor(ColorResources.avatar_border));
            holder.photo.setTransformation(transformation);
            holder.photo.setUrl(rank.gamer.avatarFormats.original.url);
        } else {
            holder.photo.setUrl(null);
        }
        // When rank is null the points and name views keep whatever text the recycled view held; a
        // null gamer likewise leaves the name unchanged.
        if (rank != null) {
            if (rank.score != -1) {
                holder.points.setText(String.valueOf(rank.score));
            } else {
                holder.points.setText("0");
            }
        }
        if (rank != null && rank.gamer != null) {
            holder.nameText.setText(rank.gamer.nickname);
        }
        // Children use the opposite parity from groups: index 0 passes false and index 1 passes
        // true, so the first child row is not marked even.
        holder.row.setEven(childPosition % 2 != 0);
        return convertView;
    }
}
