// Stand-in for the Google Analytics tracker: hands each hit to its GoogleAnalytics stand-in, which records it.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker
{
    private final GoogleAnalytics analytics;

    Tracker(GoogleAnalytics analytics)
    {
        this.analytics = analytics;
    }

    public void send(Map<String, String> hit)
    {
        analytics.record(hit);
    }
}
