// Stand-in for Firebase Analytics (no analytics service here): one client per process, which keeps
// the events and the user id and writes them to the log.
package com.google.firebase.analytics;

import android.content.Context;

import o4.AnalyticsClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final AnalyticsClient client = new AnalyticsClient();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
