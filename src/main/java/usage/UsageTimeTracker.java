/*
 * Keeps a usage time in memory, seeded from the stored value at construction and written back only
 * by saveUsageTime. setUsageTime and resetUsageTime change memory only, so a reset is lost if it
 * is never saved. setUserProperty forwards to Firebase Analytics for the activity held here.
 */
package usage;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Keeps the app's usage time in seconds, stored under "usage_time_key", and sets the analytics
 * user properties.
 */
public class UsageTimeTracker {
    public static final String USAGE_TIME_KEY = "usage_time_key";

    public final SharedPreferencesModule sharedPreferencesModule;
    private final Activity activity;
    private long usageTime;

    public UsageTimeTracker(Activity activity, SharedPreferencesModule sharedPreferencesModule, Fragment fragment) {
        this.activity = activity;
        this.sharedPreferencesModule = sharedPreferencesModule;
        // Starts at 0 when nothing has been stored yet.
        this.usageTime = sharedPreferencesModule.getLongSynchronously(USAGE_TIME_KEY, 0L);
    }

    public long getUsageTime() {
        return usageTime;
    }

    public void setUsageTime(long seconds) {
        usageTime = seconds;
    }

    public void resetUsageTime() {
        usageTime = 0L;
    }

    public void saveUsageTime() {
        sharedPreferencesModule.putLongSynchronously(USAGE_TIME_KEY, usageTime);
    }

    public void setUserProperty(String name, String value) {
        FirebaseAnalytics.getInstance(activity).setUserProperty(name, value);
    }
}
