// Stand-in for Google Play services 7.x analytics: the entry point that makes trackers. Nothing is
// sent anywhere; it keeps the trackers it made (public list trackers), and they keep their hits.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public final List<Tracker> trackers = Collections.synchronizedList(new ArrayList<Tracker>());

    private GoogleAnalytics() {
    }

    /** One instance per process. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker configured by an XML resource (its settings are not read here). */
    public Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker();
        trackers.add(tracker);
        return tracker;
    }
}
