/*
 * Robolectric tests of the main activity after a full start, covering the bottom menu, the drawer,
 * back handling, broadcasts and the reload on return from the background. setUp waits until both
 * the presenter and the RessortViewModel hold a config, and tearDown ends the activity the way a
 * move to the background would, so each test starts fresh. Several tests call waitFor with a
 * condition that is never true, only to give the looper time for work that must not happen.
 */
package com.fenrevia.noz_shz.presentation.page.main;

import static com.fenrevia.noz_shz.presentation.page.main.MainScreenStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.presentation.page.epaper.EPaperFragment;
import com.fenrevia.noz_shz.presentation.page.paywall.screen1.Screen1Fragment;
import com.fenrevia.noz_shz.presentation.page.singleressort.SingleRessortFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import de.noz.newsapp.R;
import time.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception
    {
        MainScreenStart.startApp();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Both loads finish on other threads, and the tests read either config, so both must be
        // present before any test runs.
        waitFor(() -> activity.presenter.config != null && activity.ressortViewModel.config != null);
    }

    /** Ends like a process that goes to the background, so the next test's start is a fresh one. */
    @After
    public void tearDown()
    {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void startShowsTheConfigsBottomMenuHeaderAndDrawer()
    {
        Config config = activity.presenter.config;
        // Each bottom menu entry of the config becomes one menu item, in the same order.
        assertEquals(config.bottomMenu.size(), activity.bottomNavigationView.getMenu().size());
        assertEquals(config.bottomMenu.get(1).title, activity.bottomNavigationView.getMenu().getItem(1).getTitle());
        // The home item's id is used as an index into bottomMenu, so item ids are positions in the
        // config list.
        assertEquals("home", config.bottomMenu.get(activity.homeMenuItem.getItemId()).id);
        assertTrue(activity.homeMenuItem.isChecked());
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer));
        assertEquals(View.VISIBLE, activity.actionbarLogo.getVisibility());
        assertEquals(View.VISIBLE, activity.hhIcon.getVisibility());
        // Ressorts, settings and meta links each give exactly one drawer row, with no extra rows
        // between them.
        assertEquals(config.menuRessorts.size() + config.menuSettings.size() + config.metaLinks.size(),
                ((ViewGroup) activity.findViewById(R.id.drawer_list)).getChildCount());
    }

    @Test
    public void returnToForegroundRefreshesOnlyAfterRefreshToHomeMinutes() throws InterruptedException
    {
        Config config = activity.ressortViewModel.config;
        toBackground();
        // backgroundTimestamp is in seconds: 29 * 60 is 1740 s, under the 30 minutes that the
        // backend's refreshToHome gives, so no reload happens.
        activity.backgroundTimestamp = TimeUtils.currentTimeSeconds() - 29 * 60;
        controller.restart().resume();
        // A condition that never holds makes waitFor run the looper for its full wait, giving any
        // reload the chance to replace the config.
        waitFor(() -> false);
        assertSame(config, activity.ressortViewModel.config);

        toBackground();
        // At 30 * 60 = 1800 s the threshold is reached, so the limit is inclusive and the ressort
        // config is loaded again as a new instance.
        activity.backgroundTimestamp = TimeUtils.currentTimeSeconds() - 30 * 60;
        controller.restart().resume();
        waitFor(() -> activity.ressortViewModel.config != config);
        assertNotSame(config, activity.ressortViewModel.config);
    }

    @Test
    public void drawerRessortOpensItsPageAndBackClosesTheDrawerFirstThenThePage()
    {
        ((ViewGroup) activity.findViewById(R.id.drawer_list)).getChildAt(2).performClick();
        // Row 2 of the drawer is menuRessorts.get(2), because ressort rows come first. Its page
        // opens in the full-view container with the ressort id in arg_id.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fullview_fragment_container);
        assertTrue(page instanceof SingleRessortFragment);
        assertEquals(activity.presenter.config.menuRessorts.get(2).id, page.getArguments().getString("arg_id"));
        activity.hhIcon.performClick();
        settleDrawer();
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.drawerContainer));

        activity.onBackPressed();
        settleDrawer();
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.drawerContainer));
        // The first back press only closes the drawer, and the ressort page stays.
        assertSame(page, activity.getSupportFragmentManager().findFragmentById(R.id.fullview_fragment_container));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fullview_fragment_container));
        // The second back press removes the page without finishing the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void externPaywallRequestOpensThePaywall()
    {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("extern_paywall_request"));
        shadowOf(Looper.getMainLooper()).idle();
        // A local broadcast with the action "extern_paywall_request" is enough to show the first
        // paywall screen in the full-view container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fullview_fragment_container) instanceof Screen1Fragment);
    }

    @Test
    public void refreshConfigBroadcastLoadsTheConfigOnlyWhileStarted() throws InterruptedException
    {
        ConfigResortUseCase useCase = App.instance.getComponent().getConfigResortUseCase();
        Config config = useCase.getConfig().blockingGet();
        toBackground();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("refresh_config"));
        // While stopped, the activity ignores refresh_config, so after the wait the cached config
        // instance is unchanged.
        waitFor(() -> false);
        assertSame(config, useCase.getConfig().blockingGet());

        controller.restart().resume();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("refresh_config"));
        // Once the activity is started again, the same broadcast loads a new config instance into
        // the use case's cache.
        waitFor(() -> useCase.getConfig().blockingGet() != config);
        assertNotSame(config, useCase.getConfig().blockingGet());
    }

    /**
     * The fixed 360 by 640 dp screen gives the layout real sizes, so the position check below is
     * meaningful.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void bottomMenuScreenShowsAboveTheBottomBarAndClosingItReturnsHome() throws InterruptedException
    {
        activity.bottomNavigationView.setSelectedItemId(2); // "epaper"
        waitFor(() -> false);
        EPaperFragment epaper = (EPaperFragment) activity.getSupportFragmentManager().findFragmentById(R.id.bnFragmentsContainer);
        assertEquals("Heute im E-Paper lesen", epaper.nextButton.getText().toString());
        int[] button = new int[2];
        int[] bar = new int[2];
        epaper.nextButton.getLocationOnScreen(button);
        activity.findViewById(R.id.bottom_navigation).getLocationOnScreen(bar);
        // The button's bottom edge must be at or above the bar's top edge, so the bar never covers
        // it.
        assertTrue(button[1] + epaper.nextButton.getHeight() <= bar[1]);

        // Closing the screen switches back to home: the main container shows again and the
        // bottom-menu container is hidden.
        epaper.requireView().findViewById(R.id.button_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.homeMenuItem.isChecked());
        assertEquals(View.VISIBLE, activity.mainFragmentContainer.getVisibility());
        assertEquals(View.GONE, activity.bottomNavFragmentsContainer.getVisibility());
    }

    /** The only activity stops; the process lifecycle reports ON_STOP after its delay. */
    private void toBackground()
    {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isStarted);
    }

    /** Runs the drawer's slide as the frames of a screen would (Robolectric draws none). */
    private void settleDrawer()
    {
        // Sixty steps of 16 ms give about 960 ms of frames, and each computeScroll call advances
        // the drawer's slide by one step.
        for (int i = 0; i < 60; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
    }
}
