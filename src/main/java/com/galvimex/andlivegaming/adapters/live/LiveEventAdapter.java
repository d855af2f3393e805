/*
 * Lists events alongside the LiveHeader at the same index, showing score, team logos and names,
 * date, group or round subtitle, points, rank and status. getView inflates a row when none is
 * recycled and builds a LiveEventViewHolder only for that fresh view, storing it as the tag for
 * later binds. setData replaces both lists together and notifies the list. Both lists must be
 * non-null, because getCount and getView use them without null checks.
 */
package com.galvimex.andlivegaming.adapters.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.DrawableResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.LiveHeader;
import com.galvimex.andlivegaming.navigation.TimeFormatter;
import com.galvimex.asyncimageview.AsyncImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class LiveEventAdapter extends BaseAdapter {

	protected Context context;
	protected ArrayList<Event> events;
	protected ArrayList<LiveHeader> headers;
	private DateFormat dateFormatter;
	private LayoutInflater inflater;

	public LiveEventAdapter(Context context, ArrayList<Event> events, ArrayList<LiveHeader> headers) {
		super();
		this.context = context;
		this.events = events;
		this.headers = headers;
		this.dateFormatter = new SimpleDateFormat("EEE, dd MMM yyyy");
		// The inflater is taken from the context's system service and reused for every row.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(ArrayList<Event> events, ArrayList<LiveHeader> headers) {
		this.events = events;
		this.headers = headers;
		notifyDataSetChanged();
	}

	/**
	 * The row count follows events alone, so headers may be shorter.
	 */
	public int getCount() {
		return events.size();
	}

	/**
	 * Unlike getView, this does not check the position against the list size.
	 */
	public Object getItem(int position) {
		return events.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup root) {

		// A position past the end of either list gives a null event or header. Each block below
		// that uses a value is skipped when it is null.
		final Event event = position < events.size() ? events.get(position) : null;
		final LiveHeader liveHeader = position < headers.size() ? (LiveHeader) headers.get(position) : null;

		View noSignView = convertView;
		if (noSignView == null) {
			noSignView = inflater.inflate(LayoutResources.liveEventItem, root, false);
		}

		LiveEventViewHolder holder = (LiveEventViewHolder) noSignView.getTag();
		// the holder is only built for a freshly inflated view
		if (convertView == null) {

			holder = new LiveEventViewHolder();
			holder.score = (TextView) noSignView.findViewById(ViewIdResources.score);
			holder.name1 = (TextView) noSignView.findViewById(ViewIdResources.name1);
			holder.name2 = (TextView) noSignView.findViewById(ViewIdResources.name2);
			holder.date = (TextView) noSignView.findViewById(ViewIdResources.date);
			holder.rank = (TextView) noSignView.findViewById(ViewIdResources.rank);
			holder.subtitle = (TextView) noSignView.findViewById(ViewIdResources.subtitle);
			holder.points = (TextView) noSignView.findViewById(ViewIdResources.points);
			holder.logo1 = (AsyncImageView) noSignView.findViewById(ViewIdResources.logo1);
			holder.logo2 = (AsyncImageView) noSignView.findViewById(ViewIdResources.logo2);
			holder.status = (TextView) noSignView.findViewById(ViewIdResources.status);

			noSignView.setTag(holder);
		}

		// With a header, each side shows its number, or a space for -1; for example, scores 2 and
		// -1 give "2- ". Without a header the score is an empty string.
		String scoreA = "";
		if (liveHeader != null) {
			scoreA += liveHeader.fullScoreA == -1 ? "" + " " : "" + liveHeader.fullScoreA;
			scoreA += "-";
			scoreA += liveHeader.fullScoreB == -1 ? "" + " " : "" + liveHeader.fullScoreB;
		}
		holder.score.setText(scoreA);

		holder.logo1.setDefaultImageResource(DrawableResources.defaultTeamLogo);
		holder.logo2.setDefaultImageResource(DrawableResources.defaultTeamLogo);

		// Each participant id is passed with the context to TimeFormatter.formatDuration, and the
		// result is used as that side's logo URL.
		if (liveHeader != null) {

			String url = TimeFormatter.formatDuration(context, liveHeader.partA1Id);
			holder.logo1.setUrl(url);

			String urlB = TimeFormatter.formatDuration(context, liveHeader.partB1Id);
			holder.logo2.setUrl(urlB);

			holder.name1.setText(liveHeader.partA1AbbrevName);
			holder.name2.setText(liveHeader.partB1AbbrevName);

			// eventDay is read as epoch milliseconds and formatted in the default locale and time
			// zone.
			final Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(liveHeader.eventDay);
			final String strDateToJava = dateFormatter.format(cal.getTime());
			holder.date.setText(strDateToJava);
		}

		// A null rank leaves the points and rank views unchanged. A value of -1 shows as 0; for
		// example, rank -1 gives the rank label followed by " 0".
		if (event != null && event.rank != null) {

			if (event.rank.score == -1) {
				holder.points.setText("0");
			} else {
				holder.points.setText(String.valueOf(event.rank.score));
			}
			if (event.rank.rank == -1) {
				holder.rank.setText(context.getString(ColorResources.rankLabel) + " 0");
			} else {
				holder.rank.setText(context.getString(ColorResources.rankLabel) + " " + String.valueOf(event.rank.rank));
			}
		}
		// The group name takes precedence over the round name. When both are null or empty, the
		// subtitle is not changed.
		if (liveHeader != null) {
			if (liveHeader.groupName != null && liveHeader.groupName.length() > 0) {
				holder.subtitle.setText(liveHeader.groupName);
			} else if (liveHeader.roundName != null && liveHeader.roundName.length() > 0) {
				holder.subtitle.setText(liveHeader.roundName);
			}
		}

		// Only IN_PROGRESS and FINISHED set the status text; any other status leaves it unchanged.
		if (event != null) {
			if (event.status.equals("IN_PROGRESS")) {
				holder.status.setText(context.getString(ColorResources.statusInProgress));
			} else if (event.status.equals("FINISHED")) {
				holder.status.setText(context.getString(ColorResources.statusFinished));
			}
		}

		return noSignView;
	}
}
