/*
 * Lists events for a ListView and pairs each event with the LiveHeader at the same index in a
 * parallel list. The header supplies scores, team names, logos, date and kick-off time. getView
 * inflates a row when none is recycled, caches its views in an EventViewHolder tag, and falls back
 * to placeholders when no header exists for that position. setData swaps both lists together and
 * notifies the list so rows are rebound. The row count follows the events list alone.
 */
package com.galvimex.andlivegaming.adapters.live;

import android.content.Context;
import android.text.TextUtils;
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
import com.galvimex.utils.ProgressDialogs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class EventListAdapter extends BaseAdapter {

	protected Context context;
	protected ArrayList<Event> events;
	protected ArrayList<LiveHeader> headers;
	protected DateFormat dateFormatter;
	protected DateFormat timeFormatter;

	protected LayoutInflater inflater;

	public EventListAdapter(Context c, ArrayList<Event> events, ArrayList<LiveHeader> headers) {
		super();
		this.context = c;
		this.events = events;
		this.headers = headers;

		this.inflater = LayoutInflater.from(this.context);
		// The date pattern gives weekday, day, month and year, and the time pattern gives 24-hour
		// hours and minutes. Both use the default locale, and the Calendar instances below use the
		// default time zone.
		this.dateFormatter = new SimpleDateFormat("EEE, dd MMM yyyy");
		this.timeFormatter = new SimpleDateFormat("HH:mm");
	}

	/**
	 * Returns null when the list is null or the position is at or past its end.
	 */
	public Event getEvent(int position) {
		return events != null && position < events.size() ? events.get(position) : null;
	}
	
	/**
	 * A null events list counts as empty.
	 */
	public int getCount() {
		return events == null ? 0 : events.size();
	}

	public Object getItem(int position) {
		return getEvent(position);
	}

	/**
	 * The id is just the position, so the same event can get a different id after setData.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup root) {
		// The two lists are bounds-checked separately, so they may differ in length. A missing
		// header becomes null and triggers the fallbacks below.
		final Event event = events != null && position < events.size() ? events.get(position) : null;
		final LiveHeader liveHeader = headers != null && position < headers.size() ? (LiveHeader) headers
				.get(position) : null;

		View eventItem = convertView;
		if (eventItem == null) {
			eventItem = inflater.inflate(LayoutResources.eventItem, root, false);
		}

		// The tag is checked rather than convertView, so any view without a holder gets one.
		EventViewHolder holder = (EventViewHolder) eventItem.getTag();
		if (holder == null) {

			holder = new EventViewHolder();
			holder.score = (TextView) eventItem.findViewById(ViewIdResources.score);
			holder.name1 = (TextView) eventItem.findViewById(ViewIdResources.name1);
			holder.name2 = (TextView) eventItem.findViewById(ViewIdResources.name2);
			holder.logo1 = (AsyncImageView) eventItem.findViewById(ViewIdResources.logo1);
			holder.logo2 = (AsyncImageView) eventItem.findViewById(ViewIdResources.logo2);
			holder.status = (TextView) eventItem.findViewById(ViewIdResources.status);
			holder.date = (TextView) eventItem.findViewById(ViewIdResources.date);
			holder.time = (TextView) eventItem.findViewById(ViewIdResources.time);
			eventItem.setTag(holder);
		}

		// A missing header gives -1 for both sides, the value LiveEventAdapter also treats as no
		// score. Each side goes through ProgressDialogs.format with " " and the two results are
		// joined as A-B.
		int scoreA = liveHeader != null ? liveHeader.fullScoreA : -1;
		int scoreB = liveHeader != null ? liveHeader.fullScoreB : -1;
		final String score = String.format("%s-%s", ProgressDialogs.format(scoreA, " "),
				ProgressDialogs.format(scoreB, " "));
		holder.score.setText(score);

		// The default logo is reapplied on every bind because row views are reused.
		holder.logo1.setDefaultImageResource(DrawableResources.defaultTeamLogo);
		holder.logo2.setDefaultImageResource(DrawableResources.defaultTeamLogo);

		if (liveHeader != null) {
			// Each participant id is passed with the context to TimeFormatter.formatDuration, and
			// the result is used as that side's logo URL.
			holder.logo1.setUrl(TimeFormatter.formatDuration(context, liveHeader.partA1Id));
			holder.logo2.setUrl(TimeFormatter.formatDuration(context, liveHeader.partB1Id));
		} else {
			holder.logo1.setImageResource(DrawableResources.defaultTeamLogo);
			holder.logo2.setImageResource(DrawableResources.defaultTeamLogo);
		}

		// Any status other than IN_PROGRESS, including FINISHED, gets the not-live text and
		// background.
		if (event.status.equals("IN_PROGRESS")) {
			holder.status.setText(context.getString(ColorResources.statusInProgress));
			holder.status.setBackgroundResource(DrawableResources.statusInProgressBackground);
		} else {
			holder.status.setText(context.getString(ColorResources.statusNotLive));
			holder.status.setBackgroundResource(DrawableResources.statusNotLiveBackground);
		}
		
		// A missing header, or a null or empty abbreviation, shows as "-".
		String name1 = toString(liveHeader != null ? liveHeader.partA1AbbrevName : "-", "-");
		holder.name1.setText(name1);

		String name2 = toString(liveHeader != null ? liveHeader.partB1AbbrevName : "-", "-");
		holder.name2.setText(name2);

		// The date is written only when a header exists, with eventDay read as epoch milliseconds.
		if (liveHeader != null) {
			final Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(liveHeader.eventDay);
			final String strDateToJava = dateFormatter.format(cal.getTime());
			holder.date.setText(strDateToJava);
		}

		final Calendar calTime = Calendar.getInstance();
		// A datetimeUtc of -1 means no time is known and shows "-". Any other value is read as
		// epoch milliseconds and formatted as hours and minutes.
		if (liveHeader != null && liveHeader.datetimeUtc != -1) {
			calTime.setTimeInMillis(liveHeader.datetimeUtc);
			holder.time.setText(timeFormatter.format(calTime.getTime()));
		} else {
			final String time = "-";
			holder.time.setText(time);
		}

		return eventItem;
	}

	/**
	 * Returns def when value is null or empty, as judged by TextUtils.isEmpty.
	 */
	private static String toString(String value, String def) {
		if(!TextUtils.isEmpty(value)) {
			return value;
		} else {
			return def;
		}
	}
	
	/**
	 * Both lists are replaced together because getView indexes them in parallel.
	 * notifyDataSetChanged makes the list rebind its visible rows.
	 */
	public void setData(ArrayList<Event> events, ArrayList<LiveHeader> headers) {
		this.events = events;
		this.headers = headers;
		notifyDataSetChanged();
	}
}
