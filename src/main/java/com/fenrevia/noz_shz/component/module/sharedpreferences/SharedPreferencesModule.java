/*
 * Wraps the private "app_preferences" file with blocking reads and writes. Every write commits on
 * the calling thread, and one-hit flags live under a prefixed key so they stay apart from ordinary
 * keys.
 */
package com.fenrevia.noz_shz.component.module.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/** Synchronous access to the app's preferences. */
public class SharedPreferencesModule
{
    /**
     * For example, the key "intro" is stored as "one_hit_intro".
     */
    private static final String ONE_HIT_PREFIX = "one_hit_";

    public final SharedPreferences preferences;

    public SharedPreferencesModule(Context context)
    {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBooleanSynchronously(String key)
    {
        return preferences.getBoolean(key, false);
    }

    public boolean getBooleanSynchronously(String key, Boolean defaultValue)
    {
        // defaultValue is unboxed, so passing null throws NullPointerException.
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean putBooleanSynchronously(String key, boolean value)
    {
        // commit() blocks until the value is written and returns whether it succeeded.
        return preferences.edit().putBoolean(key, value).commit();
    }

    public String getStringSynchronously(String key)
    {
        return preferences.getString(key, null);
    }

    public String getStringSynchronously(String key, String defaultValue)
    {
        return preferences.getString(key, defaultValue);
    }

    public boolean putStringSynchronously(String key, String value)
    {
        return preferences.edit().putString(key, value).commit();
    }

    public long getLongSynchronously(String key, long defaultValue)
    {
        return preferences.getLong(key, defaultValue);
    }

    /** Stores the value and hands it back. */
    public Long putLongSynchronously(String key, long value)
    {
        // The commit result is ignored; the value is returned whether or not it was stored.
        preferences.edit().putLong(key, value).commit();
        return value;
    }

    /** True the first time a feature is asked for, false after that until it is reset. */
    public boolean useOneHitFeatureSynchronously(String key)
    {
        // On the first call the flag is absent and reads false, so true is stored and returned;
        // every later call finds true and returns false.
        if (preferences.getBoolean(ONE_HIT_PREFIX + key, false))
        {
            return false;
        }
        preferences.edit().putBoolean(ONE_HIT_PREFIX + key, true).commit();
        return true;
    }

    public void resetOneHitFeatureSynchronously(String key)
    {
        // Removing the flag makes the next useOneHitFeatureSynchronously call return true again.
        preferences.edit().remove(ONE_HIT_PREFIX + key).commit();
    }
}
