package logging;

import android.util.Log;

/** Reports errors that the app survives. */
public class ErrorReporter
{
    public static void report(Exception e)
    {
        Log.w(Logger.TAG, "non-fatal error", e);
    }
}
