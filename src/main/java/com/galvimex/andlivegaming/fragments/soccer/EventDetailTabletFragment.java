/*
 * Tablet match detail screen that adds a header on top of the tablet questions and results view.
 * Its event comes from the "Events" argument, and each resume requests the live header by the
 * event's provider id. The first header of a successful reply fills the score, logos, short names,
 * date and status badge. Unlike the phone screen, the logo placeholders are first set when header
 * data arrives, not when the view is built.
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
import com.galvimex.andlivegaming.fragments.EventQuestionsResultsTabletFragment;
import com.galvimex.andlivegaming.navigation.TimeFormatter;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.ProgressDialogs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class EventDetailTabletFragment extends EventQuestionsResultsTabletFragment {

    private static final String SPACE = " ";

    private static final String DASH = "-";

    private TextView score;

    private AsyncImageView logo1;

    private AsyncImageView logo2;

    private TextView name1;

    private TextView name2;

    private TextView date;

    private TextView status;

    /**
     * Set from the "Events" argument in onViewCreated and read by onResume and setHeaderData.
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
        // The lookups are scoped to the header container instead of the whole fragment view.
        View header = getView().findViewById(ViewIdResources.mQ);
        score = (TextView) header.findViewById(ViewIdResources.score);
        name1 = (TextView) header.findViewById(ViewIdResources.no);
        name2 = (TextView) header.findViewById(ViewIdResources.np);
        logo1 = (AsyncImageView) header.findViewById(ViewIdResources.ng);
        logo2 = (AsyncImageView) header.findViewById(ViewIdResources.nh);
        date = (TextView) header.findViewById(ViewIdResources.mF);
        status = (TextView) header.findViewById(ViewIdResources.status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Issued on every resume, so the header refreshes whenever the screen comes back.
        loadRequest(RequestType.LIVE_HEADER_WORKER, BundleArgs.createMatchIdBundle(event.providerId));
    }

    /**
     * With a null header the score is built from -1 for both sides, names show the dash, no logo
     * URL is set and the date is not touched; the badge still follows the event's status.
     */
    protected void setHeaderData(LiveHeader liveHeader) {
        String text = "";
        text += ProgressDialogs.formatScore(liveHeader != null ? liveHeader.fullScoreA : -1, SPACE);
        // The chained assignment appends "-" to text and copies it into mScore, which then
        // receives side B's formatted score.
        String mScore = text += '-';
        mScore += ProgressDialogs.formatScore(liveHeader != null ? liveHeader.fullScoreB : -1,
                                              SPACE);
        score.setText(mScore);
        // The placeholders are applied here, on each refresh, because onViewCreated does not set
        // them.
        logo1.setDefaultImageResource(DrawableResources.mr);
        logo2.setDefaultImageResource(DrawableResources.mr);
        if (liveHeader != null) {
            // Each logo URL is whatever TimeFormatter.formatDuration returns for that side's team
            // id.
            logo1.setUrl(TimeFormatter.formatDuration(getActivity(), liveHeader.partA1Id));
            logo2.setUrl(TimeFormatter.formatDuration(getActivity(), liveHeader.partB1Id));
        }
        // Both null and "" fall back to "-"; a non-empty name is shown as it is.
        name1.setText(toString(liveHeader != null ? liveHeader.partA1AbbrevName : DASH, DASH));
        name2.setText(toString(liveHeader != null ? liveHeader.partB1AbbrevName : DASH, DASH));
        // Pattern of abbreviated weekday, two-digit day, abbreviated month and four-digit year, in
        // the default locale.
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy");
        if (liveHeader != null) {
            Calendar cal = Calendar.getInstance();
            // eventDay is read as epoch milliseconds and converted in the default time zone.
            cal.setTimeInMillis(liveHeader.eventDay);
            date.setText(format.format(cal.getTime()));
        }
        // Only these three exact strings change the badge; any other status leaves it as it was.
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
     * Returns mDefault when the string is null or has zero length.
     */
    public String toString(String string, String mDefault) {
        return (!TextUtils.isEmpty(string)) ? string : mDefault;
    }

    @Override
    public void onRequestFinishedSuccess(RequestType requestCode, Bundle resultData) {
        super.onRequestFinishedSuccess(requestCode, resultData);
        switch (requestCode) {
            case LIVE_HEADER_WORKER:
                // Only the first header of the "result" list is used; a null or empty list changes
                // nothing.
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
