// Stand-in for Firebase Analytics (not served by any registry): records the logged events and user properties in memory and honours
// setAnalyticsCollectionEnabled. Sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics
{
    private static FirebaseAnalytics instance;

    public final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();
    private boolean collectionEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Records any name; Firebase Analytics itself drops events whose names break its rules, such
     * as ones over 40 characters.
     */
    public void logEvent(String name, Bundle params)
    {
        if (collectionEnabled)
        {
            loggedEvents.add(Pair.create(name, params));
        }
    }

    public void setUserProperty(String name, String value)
    {
        if (collectionEnabled)
        {
            userProperties.put(name, value);
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled)
    {
        collectionEnabled = enabled;
    }
}
