/*
 * Lays out a match timeline as a list in which event rows alternate with connecting line rows, so
 * n events become 2n-1 rows. Even positions map to event position / 2. Odd positions are lines
 * whose height grows with the minutes between the events above and below. A FAKE event at the
 * first or last position is drawn as a begin or end marker instead of an event row. setEvents
 * replaces the events and refreshes the list, and getView and getEvent both rely on
 * getItemViewType to tell the row kinds apart.
 */
package com.galvimex.andcafhub.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.TimelineEvent;

import java.util.ArrayList;
import java.util.Collection;

public final class TimelineAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<TimelineEvent> mData;

    public TimelineAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<TimelineEvent>();
    }

    public final void setEvents(Collection<TimelineEvent> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    // Events are interleaved with connecting line rows
    @Override
    public final int getCount() {
        // With 4 events this gives 7 rows: events at positions 0, 2, 4 and 6, and lines at 1, 3
        // and 5. With no events there are no rows.
        return mData.size() > 0 ? mData.size() * 2 - 1 : 0;
    }

    @Override
    public final Object getItem(int i) {
        return getEvent(i);
    }

    private TimelineEvent getEvent(int position) {
        final int viewType = getItemViewType(position);

        // Line rows (type 1) have no event and give null. Event and marker rows map position 4 to
        // the third event.
        if (viewType == 0 || viewType == 2) {
            return mData.get(position / 2);
        }

        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup viewGroup) {
        View v = convertView;

        switch (getItemViewType(i)) {
            case 0:
                final TimelineViewHolder holder;

                if (v == null) {
                    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                    v = inflater.inflate(R.layout.item_list_match_detail_timeline, viewGroup, false);
                    holder = new TimelineViewHolder(v);
                } else {
                    // A recycled event row carries the TimelineViewHolder that its constructor
                    // stored as the tag.
                    holder = (TimelineViewHolder) v.getTag();
                }

                final TimelineEvent event = getEvent(i);
                // Minute 45 is shown as 45'.
                holder.minuteText.setText(String.valueOf(event.minute) + "'");

                // An isHome of 1 means home; any other value is drawn on the away side. The unused
                // side is set INVISIBLE rather than GONE, so it still takes up its space.
                if (event.isHome == 1) {
                    holder.homeTeam.setVisibility(View.VISIBLE);
                    holder.awayTeam.setVisibility(View.INVISIBLE);
                    holder.homePlayerName.setText(event.personName);
                    holder.homeIcon.setImageResource(getIconRes(event));
                    // Only substitutions, with typeCode S, show the second name, personOutName.
                    // Other events hide that line, which also clears it from a recycled row.
                    if (TextUtils.equals(event.typeCode, "S")) {
                        holder.homePlayerName2.setVisibility(View.VISIBLE);
                        holder.homePlayerName2.setText(event.personOutName);
                    } else {
                        holder.homePlayerName2.setVisibility(View.GONE);
                    }
                } else {
                    holder.homeTeam.setVisibility(View.INVISIBLE);
                    holder.awayTeam.setVisibility(View.VISIBLE);
                    holder.awayPlayerName.setText(event.personName);
                    holder.awayIcon.setImageResource(getIconRes(event));
                    if (TextUtils.equals(event.typeCode, "S")) {
                        holder.awayPlayerName2.setVisibility(View.VISIBLE);
                        holder.awayPlayerName2.setText(event.personOutName);
                    } else {
                        holder.awayPlayerName2.setVisibility(View.GONE);
                    }
                }

                break;

            case 2:
                if (v == null) {
                    LayoutInflater inflater1 = LayoutInflater.from(viewGroup.getContext());
                    v = inflater1.inflate(R.layout.item_list_match_detail_timeline_begin_end, viewGroup, false);
                }
                TextView begin_end_text = (TextView) v.findViewById(R.id.text);
                // Position 0 gets the end-of-match text and the last position gets the
                // start-of-match text, both in lower case.
                begin_end_text.setText(i == 0 ? viewGroup.getResources().getString(R.string.match_details_end_of_match).toLowerCase() : viewGroup.getResources().getString(R.string.match_details_start_of_match).toLowerCase());
                break;

            default:
                if (v == null) {
                    LayoutInflater inflater2 = LayoutInflater.from(viewGroup.getContext());
                    v = inflater2.inflate(R.layout.item_list_match_detail_timeline_line, viewGroup, false);
                }

                // A line at odd position i sits between positions i-1 and i+1, which are even and
                // within range, so both give an event.
                final TimelineEvent event0 = getEvent(i + 1);
                final TimelineEvent event1 = getEvent(i - 1);

                // Line height grows with the minutes elapsed between the surrounding events
                final int lineHeight = viewGroup.getResources().getDimensionPixelSize(R.dimen.match_details_line_min_height) + Math.max(event1.minute - event0.minute, 0) * viewGroup.getResources().getDimensionPixelSize(R.dimen.match_details_line_step);

                // The row's existing layout params are changed and set back so the new height is
                // applied. The cast assumes the row sits in an AbsListView.
                final AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) v.getLayoutParams();
                layoutParams.height = lineHeight;
                v.setLayoutParams(layoutParams);

                break;
        }
        return v;
    }

    private static int getIconRes(TimelineEvent item) {
        // typeCode must not be null, since a switch on a null String throws NullPointerException.
        // Codes not listed fall back to the substitution icon.
        switch (item.typeCode) {
            case "G":
                return R.drawable.ic_white_ball;
            case "OG":
                return R.drawable.ic_white_ball;
            case "YC":
                return R.drawable.ic_yellow_card;
            case "RC":
                return R.drawable.ic_red_card;
            case "Y2C":
                return R.drawable.ic_red_card;
            case "PG":
                return R.drawable.ic_white_ball;
            case "S":
                return R.drawable.ic_events_subs;
            default:
                return R.drawable.ic_events_subs;
        }
    }

    @Override
    public final int getViewTypeCount() {
        // There are three kinds of row: 0 for events, 1 for lines and 2 for begin or end markers.
        return 3;
    }

    @Override
    public final int getItemViewType(int position) {
        // This compares by value, like the TextUtils.equals check on the last element.
        if (position == 0 && TextUtils.equals(mData.get(position).typeCode, "FAKE")) {
            return 2;
        } else if (position == getCount() - 1 && TextUtils.equals(mData.get(mData.size() - 1).typeCode, "FAKE")) {
            return 2;
        } else {
            // All other even positions are events (0) and odd positions are lines (1). With 3
            // events and no FAKE entries, position 3 gives 1.
            return position % 2;
        }
    }
}
