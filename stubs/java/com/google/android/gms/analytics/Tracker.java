// Stand-in for Google Analytics' Tracker: records the hits it is sent, in memory.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    public final String trackingId;
    private String screenName;
    /** Every hit sent, with the tracking id and screen name it was sent under. */
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        hit.put("trackingId", trackingId);
        if (screenName != null) {
            hit.put("screenName", screenName);
        }
        hits.add(hit);
    }
}
