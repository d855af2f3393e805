/*
 * Phone match detail screen that adds a header to the questions and results view it inherits. The
 * event arrives as a parcelable argument. Each resume requests the live header for the event's
 * provider id. The first header of a successful result fills the score, team logos, short names,
 * match day and status badge. The header views are looked up once, when the view is created, and
 * reused on every refresh.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.DrawableResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.LiveHeader;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.fragments.EventQuestionsResultsFragment;
import com.galvimex.andlivegaming.navigation.TimeFormatter;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.ProgressDialogs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class EventDetailFragment extends EventQuestionsResultsFragment {

    /**
     * Separator passed to the score formatter for both sides.
     */
    private static final String SPACE = " ";

    /**
     * Shown in place of a missing or empty team name.
     */
    private static final String DASH = "-";

    private TextView score;

    private AsyncImageView logo1;

    private AsyncImageView logo2;

    private TextView name1;

    private TextView name2;

    private TextView date;

    private TextView status;

    /**
     * Read from the "Events" argument; it stays null when that argument is absent, and then
     * onResume sends no request.
     */
    private Event event;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("Events")) {
                event = getArguments().getParcelable("Events");
            }
        }
        // All header views sit under one container, so the lookups are scoped to it rather than to
        // the whole fragment view.
        View header = getView().findViewById(ViewIdResources.mQ);
        score = (TextView) header.findViewById(ViewIdResources.score);
        name1 = (TextView) header.findViewById(ViewIdResources.no);
        name2 = (TextView) header.findViewById(ViewIdResources.np);
        logo1 = (AsyncImageView) header.findViewById(ViewIdResources.ng);
        logo2 = (AsyncImageView) header.findViewById(ViewIdResources.nh);
        // The default logo is set at once, so a placeholder is in place before any header loads.
        logo1.setDefaultImageResource(DrawableResources.mr);
        logo2.setDefaultImageResource(DrawableResources.mr);
        date = (TextView) header.findViewById(ViewIdResources.mF);

        status = (TextView) header.findViewById(ViewIdResources.status);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (event != null) {
            // Runs on every resume, so returning to the screen refreshes the header.
            loadRequest(RequestType.LIVE_HEADER_WORKER, BundleArgs.createMatchIdBundle(event.providerId));
        }
    }

    /**
     * Accepts a null header: the score is built from -1 on both sides, names fall back to the
     * dash, logos get no URL and the date text is left as it was. The status badge comes from the
     * event argument, not from the header.
     */
    protected void setHeaderData(LiveHeader liveHeader) {
        String text = "";
        text += ProgressDialogs.formatScore(liveHeader != null ? liveHeader.fullScoreA : -1, SPACE);
        // The compound assignment appends the dash to text and copies the result, so the score
        // reads formatScore(A, " ") followed by "-" and then formatScore(B, " ").
        String mScore = text += '-';
        mScore += ProgressDialogs.formatScore(liveHeader != null ? liveHeader.fullScoreB : -1,
                                              SPACE);
        score.setText(mScore);
        // Set again on every refresh, before any new URL is applied.
        logo1.setDefaultImageResource(DrawableResources.mr);
        logo2.setDefaultImageResource(DrawableResources.mr);
        if (liveHeader != null) {
            // Each logo URL is the string TimeFormatter.formatDuration returns for that side's
            // team id.
            logo1.setUrl(TimeFormatter.formatDuration(getActivity(), liveHeader.partA1Id));
            logo2.setUrl(TimeFormatter.formatDuration(getActivity(), liveHeader.partB1Id));
        }
        // Null and empty names both become the dash: null or "" shows "-", while a name such as
        // "ABC" is kept.
        name1.setText(toString(liveHeader != null ? liveHeader.partA1AbbrevName : DASH, DASH));
        name2.setText(toString(liveHeader != null ? liveHeader.partB1AbbrevName : DASH, DASH));
        // Abbreviated weekday, two-digit day, abbreviated month and four-digit year, in the
        // default locale.
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy");
        if (liveHeader != null) {
            Calendar cal = Calendar.getInstance();
            // eventDay is taken as milliseconds since the epoch and shown in the default time
            // zone.
            cal.setTimeInMillis(liveHeader.eventDay);
            date.setText(format.format(cal.getTime()));
        }
        // Any status other than these three strings leaves the badge text and background as they
        // were; IN_PROGRESS and FINISHED share one background.
        if (event.status.equals("IN_PROGRESS")) {
            status.setText(getActivity().getString(ColorResources.pC));
            status.setBackgroundResource(DrawableResources.mi);
        } else if (event.status.equals("FINISHED")) {
            status.setText(getActivity().getString(ColorResources.pq));
            status.setBackgroundResource(DrawableResources.mi);
        } else if (event.status.equals("UPCOMING")) {
            status.setText(getActivity().getString(ColorResources.qb));
            status.setBackgroundResource(DrawableResources.mj);
        }
    }

    /**
     * Returns the fallback when the string is null or has zero length, otherwise the string
     * itself.
     */
    public String toString(String string, String mDefault) {
        return (!TextUtils.isEmpty(string)) ? string : mDefault;
    }

    @Override
    public void onRequestFinishedSuccess(RequestType requestCode, Bundle resultData) {
        super.onRequestFinishedSuccess(requestCode, resultData);
        switch (requestCode) {
            case LIVE_HEADER_WORKER:
                // Only the first entry of the "result" list is used; a null or empty list leaves
                // the header unchanged.
                ArrayList<LiveHeader> liveHeaderList = resultData.getParcelableArrayList("result");
                if (liveHeaderList != null && liveHeaderList.size() > 0) {
                    LiveHeader liveHeader = liveHeaderList.get(0);
                    setHeaderData(liveHeader);
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(int requestCode, Bundle resultData) {
        super.onRequestFinishedError(requestCode, resultData);
    }
}
