/*
 * Turns months of matches into one flat list, where each month's start time (a Long) is followed
 * by that month's Match objects. Header rows are bound to a month label, and match rows to a
 * MatchViewHolder showing teams, scores, a status line and either an alerts bell or a live
 * countdown. Which row has its alerts box open is kept in the static selectedMatchId. The bell,
 * save and hide listeners change it and then call notifyDataSetChanged, so bindMatch redraws each
 * row's box. Alert choices arrive through setAlerts and leave through the AlertListener.
 */
package com.galvimex.andcafhub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.AlertMatch;
import com.galvimex.andcafhub.bo.GroupMatchesByMonth;
import com.galvimex.andcafhub.bo.MatchesByMonth;
import com.galvimex.andcafhub.callbacks.AlertListener;
import com.galvimex.andcafhub.intents.TeamImageUrls;
import com.galvimex.gsm.model.Match;
import com.galvimex.utils.StringUtils;
import com.galvimex.utils.sections.SectionedAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MatchCalendarAdapter extends BaseAdapter implements SectionedAdapter {

    /**
     * Header label pattern: the full month name and a four-digit year, in the default locale.
     */
    private SimpleDateFormat monthFormat;
    /**
     * These formats are static so the static bindMatch can use them; each constructor replaces
     * them for all instances.
     */
    private static SimpleDateFormat matchDateTimeFormat;
    private static SimpleDateFormat matchDateFormat;

    private Context mContext;
    /**
     * Package-visible so SaveButtonClickListener can report saved checkbox states through it.
     */
    AlertListener mOnAlertsChangedListener;
    /**
     * Static and assigned by every constructor, so the most recently built adapter decides, for
     * all instances, whether match rows are enabled and whether the bell can be clicked.
     */
    private static boolean mIsMatchIteamEnable;
    /**
     * Kept only for getSectionCount and null until setGroups runs.
     */
    private GroupMatchesByMonth mGroupMatchesByMonth;

    /**
     * The flat row list: Long entries are month headers and Match entries are match rows.
     * getItemViewType relies on this split.
     */
    private List<Object> items = new ArrayList<Object>();

    /**
     * Alert choices keyed by match id. Being static, the map is shared by all instances, and
     * setAlerts replaces it as a whole.
     */
    private static Map<Long, AlertMatch> mAlerts = new HashMap<Long, AlertMatch>();

    /**
     * Id of the match whose alerts box is open, or -1 for none.
     */
    public static long selectedMatchId = -1;

    /**
     * The context is used later by bindMatch for strings and colours; rows are inflated with the
     * parent's context instead.
     */
    public MatchCalendarAdapter(Context context, AlertListener onAlertsChangedListener, boolean isMatchIteamEnable) {
        mContext = context;
        mOnAlertsChangedListener = onAlertsChangedListener;
        monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        matchDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        matchDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        mIsMatchIteamEnable = isMatchIteamEnable;
    }

    /**
     * Rebuilds the flat list. For two months with two matches and one match, the list becomes
     * [time1, match, match, time2, match], five rows. Clearing first keeps rows from an earlier
     * call from surviving.
     */
    public void setGroups(GroupMatchesByMonth groupMatchesByMonth) {
        items.clear();
        mGroupMatchesByMonth = groupMatchesByMonth;
        for (MatchesByMonth matches : groupMatchesByMonth.months) {
            items.add(matches.time);
            for (Match match : matches.matches) {
                items.add(match);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Finds the first match with statusId 2 or 6 and returns a position just above it: the row
     * directly above if that row is a match, otherwise two rows above when possible.
     */
    public int getLivePosition() {
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (object instanceof Match) {
                Match match = (Match) object;
                if (match.statusId == 2 || match.statusId == 6) {
                    index = i;
                    break;
                }
            }
        }

        // Example: for [header, m, m, header, live], index is 4. Row 3 is a header and 3 > 0, so 2
        // is returned. For [header, live], the result is 0. With no such match, index stays 0 and
        // 0 is returned.
        if (index > 0) {
            if (items.get(index - 1) instanceof Match) {
                return index - 1;
            } else {
                if ((index - 1) > 0) {
                    return index - 2;
                }
                return index - 1;
            }
        }

        return index;
    }


    /**
     * Copies the given map into the shared static map instead of keeping the caller's reference;
     * null leaves the map empty. Resetting the selection closes any open alerts box on the redraw.
     */
    public void setAlerts(Map<Long, AlertMatch> alerts) {
        Map<Long, AlertMatch> map = mAlerts;
        map.clear();
        selectedMatchId = -1;
        if (alerts != null) {
            map.putAll(alerts);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the position of the match with the selected id, or -1 when nothing is selected or
     * that match is not in the list.
     */
    public int getSelectedPosition() {
        if (selectedMatchId != -1) {
            for (int i = 0; i < items.size(); i++) {
                Object object = items.get(i);
                if (object instanceof Match) {
                    Match match = (Match) object;
                    if (match.id == selectedMatchId) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        // Zero for an empty list, otherwise the list's size.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Positions past the end return null, which getItemViewType then treats as a match row.
        return i < items.size() ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        // Only new rows are inflated and wired. A recycled view keeps its holder, listeners and
        // tags and is only rebound below.
        if (view == null) {
            final int type = getItemViewType(pos);

            final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

            switch (type) {
                case TYPE_CODE_TITLE: {
                    view = inflater.inflate(R.layout.item_list_header_calendar, viewGroup, false);
                    break;
                }
                case TYPE_CODE_MATCH: {
                    view = inflater.inflate(R.layout.item_list_match_calendar, viewGroup, false);
                    final MatchViewHolder holder = new MatchViewHolder(view);
                    holder.root.setEven(pos % 2 == 0);
                    holder.alertsButton.setOnClickListener(mOnBellClickListner);
                    holder.saveButton.setOnClickListener(mOnSaveButtonClickListener);
                    view.setTag(holder);
                    // Both buttons carry the holder as their tag, so the shared listeners can
                    // reach the row's views and, through the alertsBox tag, its Match.
                    holder.alertsButton.setTag(holder);
                    holder.saveButton.setTag(holder);
                    break;
                }
            }
        }

        // The type is computed again because a recycled view skips the block above. The list only
        // hands back views of the same type, since getViewTypeCount reports two.
        final int type = getItemViewType(pos);

        final Object item = getItem(pos);

        switch (type) {
            case TYPE_CODE_TITLE: {
                // Header items are milliseconds since the epoch.
                long time = (Long) item;
                Date date = new Date(time);
                ((TextView) view.findViewById(R.id.text)).setText(monthFormat.format(date));
                break;
            }
            case TYPE_CODE_MATCH: {
                final Match match = (Match) item;
                final MatchViewHolder holder = (MatchViewHolder) view.getTag();
                bindMatch(holder, mAlerts, match, mContext, mIsMatchIteamEnable);
                break;
            }
        }
        return view;
    }

    public static void bindMatch(final MatchViewHolder holder, final Map<Long, AlertMatch> alerts, final Match match, final Context context, boolean isMatchIteamEnable) {
        // The kick-off time uses datetimeUtc when it is positive, otherwise eventDay. The same
        // test below decides whether a time of day is shown.
        long time = match.datetimeUtc > 0L ? match.datetimeUtc : match.eventDay;
        holder.team1Name.setText(match.partAName);
        holder.team2Name.setText(match.partBName);

        // This tag is the Match that the bell and save listeners read back.
        holder.alertsBox.setTag(match);
        // Only a row whose id equals selectedMatchId shows its box; every other row's box is set
        // to GONE.
        holder.alertsBox.setVisibility(selectedMatchId == match.id ? View.VISIBLE : View.GONE);
        // A missing score falls back to "-" through StringUtils.valueOrDefault.
        holder.team1Score.setText(StringUtils.valueOrDefault(match.fullScoreA, "-"));
        holder.team2Score.setText(StringUtils.valueOrDefault(match.fullScoreB, "-"));
        if (matchDateFormat == null) {
            matchDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        }

        if (matchDateFormat == null) {
            matchDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        }
        if (match.datetimeUtc > 0L) {
            holder.competitionTime.setText(matchDateTimeFormat.format(new Date(time)));
        } else {
            holder.competitionTime.setText(matchDateFormat.format(new Date(time)));
        }

        // statusId 2 (ch_last_match) leaves the bell shown but disabled, the same end state
        // MatchCountdownTimer.onFinish applies.
        if (match.statusId == 2) {
            holder.alertSwitcher.setDisplayedChild(1);
            holder.alertsButton.setEnabled(false);
            holder.alertsButton.setImageResource(R.drawable.ic_bell_non_activated);
            holder.alertsButton.setFocusable(true);
            holder.alertsButton.setClickable(false);
            holder.status.setText(context.getString(R.string.ch_last_match));
        } else if (match.statusId == 6) {
            // statusId 6 (ch_live_match) is the only branch that displays child 0, where the
            // countdown progress runs.
            holder.alertSwitcher.setDisplayedChild(0);
            // A recycled holder may still own a timer from an earlier bind. Cancelling it stops
            // two timers from updating the same views.
            if (holder.countdownTimer != null) {
                holder.countdownTimer.cancel();
            }
            // Example: minutesExtra 4 and minutes 30 give extratime 240000, matchTime 5640000, a
            // progress max of 94 and a timer of 3840000 ms. A minutesExtra of -1 counts as no
            // extra time.
            int extratime = match.minutesExtra == -1 ? 0 : match.minutesExtra * 60 * 1000;
            final int matchTime = 5400000 + extratime; //90 min + extra time in ms
            holder.progressTimer.setMax((match.minutesExtra == -1 ? 0 : match.minutesExtra) + 90);
            holder.countdownTimer = new MatchCountdownTimer(matchTime - (match.minutes * 60 * 1000), holder, matchTime, context);
            holder.countdownTimer.start();

            holder.status.setText(context.getString(R.string.ch_live_match));
            holder.status.setTextColor(context.getResources().getColor(R.color.live_match_color));
        } else if (match.statusId == 1) {
            if (isMatchIteamEnable) {
                holder.alertsButton.setFocusable(false);
                holder.alertsButton.setClickable(true);
            } else {
                holder.alertsButton.setFocusable(true);
                holder.alertsButton.setClickable(false);
            }
            holder.alertSwitcher.setDisplayedChild(1);
            holder.alertsButton.setEnabled(true);

            // The checkboxes map lineups to competitionAlert, events to timeAlert and goals to
            // buttonAlert. SaveButtonClickListener sends them back in the same lineups, events,
            // goals order.
            if (alerts.containsKey(match.id)) {
                final AlertMatch alertState = alerts.get(match.id);
                holder.lineupsCheckBox.setChecked(alertState.competitionAlert);
                holder.eventsCheckBox.setChecked(alertState.timeAlert);
                holder.goalsCheckBox.setChecked(alertState.buttonAlert);
                // Bell icon: non_activated when items are disabled, activated when any of the
                // three flags is set, disabled otherwise.
                if (!isMatchIteamEnable) {
                    holder.alertsButton.setImageResource(R.drawable.ic_bell_non_activated);
                } else if (alertState.competitionAlert || alertState.timeAlert || alertState.buttonAlert) {
                    holder.alertsButton.setImageResource(R.drawable.ic_bell_activated);
                } else {
                    holder.alertsButton.setImageResource(R.drawable.ic_bell_disabled);
                }
            } else {
                // Explicit resets keep a recycled row from showing another match's choices.
                holder.lineupsCheckBox.setChecked(false);
                holder.eventsCheckBox.setChecked(false);
                holder.goalsCheckBox.setChecked(false);
                if (!isMatchIteamEnable) {
                    holder.alertsButton.setImageResource(R.drawable.ic_bell_non_activated);
                } else {
                    holder.alertsButton.setImageResource(R.drawable.ic_bell_disabled);
                }
            }
            holder.status.setText(context.getString(R.string.ch_next_match));
        } else if (match.statusId == 3) {
            // statusId 3, 4 and any other value just disable the bell and show the matching status
            // string.
            holder.alertSwitcher.setDisplayedChild(1);
            holder.alertsButton.setEnabled(false);
            holder.status.setText(context.getString(R.string.ch_reported_match));
        } else if (match.statusId == 4) {
            holder.alertSwitcher.setDisplayedChild(1);
            holder.alertsButton.setEnabled(false);
            holder.status.setText(context.getString(R.string.ch_suspended_match));
        } else {
            holder.alertSwitcher.setDisplayedChild(1);
            holder.alertsButton.setEnabled(false);
            holder.status.setText(context.getString(R.string.ch_cancelled_match));
        }

        // Logo URLs are built from each team's id and picture flag.
        holder.team1Logo.setUrl(TeamImageUrls.getTeamLogoUrl(match.partAId, match.partAHasPic));
        holder.team2Logo.setUrl(TeamImageUrls.getTeamLogoUrl(match.partBId, match.partBHasPic));
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // With match items disabled, no row is clickable; otherwise every row except headers is.
        if (!mIsMatchIteamEnable) return false;
        int type = getItemViewType(position);
        return type != TYPE_CODE_TITLE;
    }

    private final static int TYPE_CODE_TITLE = 0;
    private final static int TYPE_CODE_MATCH = 1;

    public int getItemViewType(int position) {
        Object object = getItem(position);
        // Long items are headers; anything else, including null, counts as a match.
        return object instanceof Long ? TYPE_CODE_TITLE : TYPE_CODE_MATCH;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return getItemViewType(position) == TYPE_CODE_TITLE;
    }

    @Override
    public int getSectionCount() {
        // Requires setGroups to have run first. The result equals the number of header rows, since
        // each month adds one header.
        return mGroupMatchesByMonth.months.size();
    }

    /**
     * Field initializers run before the constructor body, so both shared listeners exist before
     * any getView call. One instance of each serves every row.
     */
    private View.OnClickListener mOnSaveButtonClickListener = new SaveButtonClickListener(this);

    private View.OnClickListener mOnBellClickListner = new BellClickListener(this);

    /**
     * Slides out the alerts box inside the given row view, but only if it is visible. fillAfter
     * keeps the slid-out frame until AlertsBoxHideListener hides the view, clears the selection
     * and redraws.
     */
    public void hideAlertsBox(View animationView) {
        final View alertsBoxView = animationView.findViewById(R.id.alerts_box);
        if (alertsBoxView != null && alertsBoxView.getVisibility() == View.VISIBLE) {
            final Animation animation = AnimationUtils.loadAnimation(animationView.getContext(), R.anim.left_to_right_out);
            animation.setFillAfter(true);
            animation.setAnimationListener(new AlertsBoxHideListener(this, alertsBoxView));
            alertsBoxView.startAnimation(animation);
        }
    }
}
