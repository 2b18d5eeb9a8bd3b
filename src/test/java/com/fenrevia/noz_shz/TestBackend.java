package com.fenrevia.noz_shz;

import com.fenrevia.noz_shz.data.app.repository.BackendClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import backend.NewsBackend;

/** Starts the news backend stand-in on a free port (once) and points the app's base-URL setting at it. */
public final class TestBackend
{
    private static NewsBackend backend;

    public static synchronized NewsBackend start()
    {
        try
        {
            if (backend == null)
            {
                backend = NewsBackend.start(0);
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        System.setProperty(BackendClient.BASE_URL_SETTING, backend.getBaseUrl());
        return backend;
    }

    /** Stops the server, so that loads fail until the next start(). */
    public static synchronized void stop()
    {
        if (backend != null)
        {
            backend.stop();
            backend = null;
        }
    }

    /**
     * Runs the main looper until the condition holds (the backend answers on other threads), and
     * fails once millis have passed.
     */
    public static void await(BooleanSupplier condition, long millis)
    {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
