// Stand-in for Google Analytics (play-services-analytics is served without its implementation): trackers record
// the hits they are given in memory unless the app has opted out. Sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics
{
    private static GoogleAnalytics instance;

    public final List<Map<String, String>> sentHits = new ArrayList<>();
    private boolean appOptOut;

    public static synchronized GoogleAnalytics getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setAppOptOut(boolean optOut)
    {
        appOptOut = optOut;
    }

    public boolean getAppOptOut()
    {
        return appOptOut;
    }

    public Tracker newTracker(String trackingId)
    {
        return new Tracker(this);
    }

    void record(Map<String, String> hit)
    {
        if (!appOptOut)
        {
            sentHits.add(hit);
        }
    }
}
