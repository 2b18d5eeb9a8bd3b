/*
 * Robolectric tests of the shared preferences module and the config use case, run against the
 * local news backend that setUp starts. They pin down the caching rules: ANY returns the cached
 * config instance, CLOUD_ONLY loads a new instance that becomes the cached one, and a failed load
 * leaves the cache intact.
 */
package com.fenrevia.noz_shz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest
{
    private ConfigResortUseCase useCase;

    @Before
    public void setUp()
    {
        // start is idempotent and restarts the server after the failure test has stopped it,
        // pointing the base URL at the new port.
        TestBackend.start();
        useCase = App.instance.getComponent().getConfigResortUseCase();
    }

    @Test
    public void oneHitFeatureAnswersTrueOnceUntilReset()
    {
        SharedPreferencesModule preferences = App.instance.getComponent().getSharedPreferencesModule();
        assertTrue(preferences.useOneHitFeatureSynchronously("Drawer.Tooltip"));
        assertFalse(preferences.useOneHitFeatureSynchronously("Drawer.Tooltip"));
        preferences.resetOneHitFeatureSynchronously("Drawer.Tooltip");
        assertTrue(preferences.useOneHitFeatureSynchronously("Drawer.Tooltip"));
    }

    @Test
    public void anyServesTheCachedConfigAndCloudOnlyLoadsItAgain()
    {
        Config loaded = useCase.getConfig(DataSourceStrategy.ANY).blockingGet();
        // The backend's config gives refreshToHome the string "30"; the 29 and 30 minute cases in
        // MainActivityTest rest on this value.
        assertEquals("30", loaded.refreshToHome);
        assertSame(loaded, useCase.getConfig(DataSourceStrategy.ANY).blockingGet());

        Config reloaded = useCase.getConfig(DataSourceStrategy.CLOUD_ONLY).blockingGet();
        assertNotSame(loaded, reloaded);
        // getConfig() without a strategy returns the instance that CLOUD_ONLY just stored.
        assertSame(reloaded, useCase.getConfig().blockingGet());
    }

    @Test
    public void failedLoadReachesTheErrorConsumerWhileTheCacheStillServesAny()
    {
        Config loaded = useCase.getConfig(DataSourceStrategy.ANY).blockingGet();
        TestBackend.stop();
        List<Throwable> errors = new ArrayList<>();

        useCase.getConfig(DataSourceStrategy.CLOUD_ONLY).subscribe(config -> fail("loaded without a server"), errors::add);

        // The errors are checked straight after subscribe, so the failing load must report through
        // the error consumer before subscribe returns, rather than by throwing.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof IOException);
        assertSame(loaded, useCase.getConfig(DataSourceStrategy.ANY).blockingGet());
    }
}
