package com.galvimex.andcafhub.abstracts;

import com.google.android.gms.analytics.Tracker;

/**
 * Supplies a Google Analytics Tracker looked up by tracker name.
 */
public interface TrackerProvider {
    public Tracker getTracker(String trackerName);
}
