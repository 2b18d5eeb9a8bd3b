package logging;

import android.util.Log;

/** Debug log of the app. */
public class Logger
{
    public static final String TAG = "NewsApp";

    public static void log(String message)
    {
        Log.d(TAG, message);
    }
}
