/*
 * Flattens groups of rankings into one list in which each group's header row comes before its team
 * rows, and shows these rows with two view types. The type of a row comes from the class of its
 * item: a String is a header, and anything else, including null past the end, is a team. A team's
 * rank is counted back to the header above it, so it depends on the flattened order that setData
 * builds.
 */
package com.galvimex.andcafhub.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.GroupRanking;
import com.galvimex.andcafhub.intents.PhotoSize;
import com.galvimex.andcafhub.intents.TeamImageUrls;
import com.galvimex.gsm.model.Ranking;
import com.galvimex.utils.sections.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

public final class StandingsAdapter extends BaseAdapter implements SectionedAdapter {
    private Context mContext;
    /**
     * Mixed list of header values and Ranking objects in display order, rebuilt on each setData.
     */
    private List<Object> rows = new ArrayList<Object>();
    /**
     * Item types (Header and team)
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TEAM = 1;
    private ArrayList<GroupRanking> groups;

    public StandingsAdapter(final Context context) {
        this.mContext = context;
    }
    
    /**
     * Example: groups A with two rankings and B with one give rows [A, r1, r2, B, r3], a count of
     * 5. The header value is stored as is, and getView casts it to String.
     */
    public final void setData(final ArrayList<GroupRanking> group) {
        this.rows.clear();
        this.groups = group;
        for (final GroupRanking groupRanking : group) {
            this.rows.add(groupRanking.group);
            for (final Ranking rankingItem : groupRanking.models) {
                this.rows.add(rankingItem);
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return (this.rows != null && this.rows.size() > 0) ? this.rows.size() : 0;
    }

    @Override
    public final Object getItem(final int i) {
        // An out-of-range index gives null, which getItemViewType treats as a team row.
        return (i < this.rows.size()) ? this.rows.get(i) : null;
    }

    @Override
    public final long getItemId(final int i) {
        return i;
    }

    @Override
    public final View getView(final int position, View v, final ViewGroup parent) {
        // The layout is picked only when a new view is inflated; a recycled view is already the
        // right type because getViewTypeCount reports two types.
        if (v == null) {
            final Context mContext = parent.getContext();
            final int type = this.getItemViewType(position);
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            switch (type) {
            case TYPE_HEADER:
                v = inflater.inflate(R.layout.item_list_header_calendar, parent, false);
                v.setTag(new StandingsHeaderViewHolder(v));
                break;
            case TYPE_TEAM:
            default:
                v = inflater.inflate(R.layout.item_list_stadings_team, parent, false);
                v.setTag(new StandingsViewHolder(v));
                break;
            }
        }
        final int type = this.getItemViewType(position);
        final Object item = this.getItem(position);
        switch (type) {
        case TYPE_HEADER:
            final String s = (String) item;
            final StandingsHeaderViewHolder headerHolder = (StandingsHeaderViewHolder) v.getTag();
            if (headerHolder != null) {
                headerHolder.headerText.setText(s);
            }
            break;
        case TYPE_TEAM:
            final Ranking team = (Ranking) item;
            final StandingsViewHolder teamHolder = (StandingsViewHolder) v.getTag();
            // position within the group: rows back to the nearest header
            int rowIndex = 0;
            for (int i = position - 1; i >= 0; i--) {
                rowIndex++;
                if (this.getItemViewType(i) == TYPE_HEADER) {
                    break;
                }
            }
            teamHolder.positionText.setText(String.valueOf(rowIndex));
            teamHolder.logoImage.setUrl(TeamImageUrls.getTeamPhotoUrl(team.tid, PhotoSize.HIDEF));
            // The group leader, rank 1, is drawn in the highlight color and every other team in
            // white; both colors are set because the view may be recycled.
            if (rowIndex == 1) {
                teamHolder.labelText.setTextColor(this.mContext.getResources().getColor(R.color.standings_header_text_light_yeallow));
            } else {
                teamHolder.labelText.setTextColor(Color.WHITE);
            }
            teamHolder.labelText.setText(team.teamName);
            teamHolder.points.setText(String.valueOf(team.points));
            teamHolder.wonText.setText(String.valueOf(team.evWon));
            teamHolder.drawText.setText(String.valueOf(team.evDraw));
            teamHolder.lostText.setText(String.valueOf(team.evLost));
            break;
        }
        return v;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final boolean isEnabled(final int position) {
        // Header rows cannot be clicked or selected.
        return this.getItemViewType(position) != TYPE_HEADER;
    }

    @Override
    public final int getItemViewType(final int position) {
        final Object object = this.getItem(position);
        if (object instanceof String) {
            return TYPE_HEADER;
        } else {
            return TYPE_TEAM;
        }
    }

    @Override
    public final boolean isSectionHeader(final int position) {
        return this.getItemViewType(position) == TYPE_HEADER;
    }

    @Override
    public final int getSectionCount() {
        // Reads groups directly, so setData must have run before this is called.
        return this.groups.size();
    }

}
