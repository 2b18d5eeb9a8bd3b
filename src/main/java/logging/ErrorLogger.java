package logging;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** The error consumer of Rx subscriptions whose errors are only logged. */
public class ErrorLogger
{
    public static final Consumer<Throwable> LOG_ERROR = throwable -> Log.e(Logger.TAG, "error", throwable);
}
