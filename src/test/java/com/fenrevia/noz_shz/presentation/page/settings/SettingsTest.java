/*
 * Covers the settings screens for tracking opt-in, audio downloads, image size and system info,
 * inside a bare BaseActivity holding one fragment container. Each test checks what a screen stores
 * through SharedPreferencesModule, what it shows on reopening, and, for opt-in and system info,
 * what reaches Firebase and Google Analytics. Screens are added with show() and tapped with
 * click(), which idles the main looper afterwards. Waits that depend on loaded data use
 * TestBackend.await with a 10 000 ms limit.
 */
package com.fenrevia.noz_shz.presentation.page.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.TestBackend;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.presentation.lib.base.BaseActivity;
import com.fenrevia.noz_shz.presentation.page.optout.OptOutFragment;
import com.fenrevia.noz_shz.presentation.page.settings.audio.AudioSettingsFragment;
import com.fenrevia.noz_shz.presentation.page.settings.imagesize.ImageSizeFragment;
import com.fenrevia.noz_shz.presentation.page.settings.systeminfo.SysteminfoFragment;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import de.noz.newsapp.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
    /**
     * Kept so the opt-in test can pause, stop, start and resume the activity while a screen is
     * open.
     */
    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;
    /**
     * The App's preferences, read and written synchronously to seed or check what the screens show
     * and store.
     */
    private SharedPreferencesModule preferences;

    @Before
    public void setUp()
    {
        TestBackend.start();
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fullview_fragment_container);
        activity.setContentView(container);
        preferences = App.instance.getComponent().getSharedPreferencesModule();
        // the app starts with tracking off until the user opts in; the user properties are recorded only while on
        FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true);
    }

    /**
     * commitNow applies the add synchronously, so the views can be used at once.
     */
    private <F extends Fragment> F show(F fragment)
    {
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fullview_fragment_container, fragment).commitNow();
        return fragment;
    }

    private static void await(BooleanSupplier condition)
    {
        TestBackend.await(condition, 10_000);
    }

    /**
     * Finds the view by id inside the fragment's own view, then idles so posted work and
     * transactions run.
     */
    private static void click(Fragment fragment, int id)
    {
        fragment.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Probes whether Firebase is collecting by logging one event after clearing loggedEvents and
     * checking whether it was kept. The clear also discards any events recorded before the probe.
     */
    private static boolean collects(FirebaseAnalytics firebase)
    {
        firebase.loggedEvents.clear();
        firebase.logEvent("probe", null);
        return !firebase.loggedEvents.isEmpty();
    }

    @Test
    public void optInIsDroppedUnlessSavedAndSavingAppliesItToBothAnalytics()
    {
        // The toggle starts off, and a change made before a pause, stop, start and resume cycle
        // must survive it. Saving then stores true, closes the screen, turns Firebase collection
        // on and Google Analytics opt-out off.
        OptOutFragment screen = show(new OptOutFragment());
        assertFalse(screen.optInToggle.isChecked());
        click(screen, R.id.opt_in_toggle);
        controller.pause().stop().start().resume();
        assertTrue(screen.optInToggle.isChecked());
        click(screen, R.id.button_save);
        assertTrue(preferences.getBooleanSynchronously("tracking_opt_in_key"));
        assertFalse(screen.isAdded());
        assertTrue(collects(FirebaseAnalytics.getInstance(activity)));
        assertFalse(GoogleAnalytics.getInstance(activity).getAppOptOut());

        // Toggling and then closing without saving leaves the stored value true.
        screen = show(new OptOutFragment());
        click(screen, R.id.opt_in_toggle);
        click(screen, R.id.button_close);
        assertTrue(preferences.getBooleanSynchronously("tracking_opt_in_key"));

        // The next screen opens on the stored value. Switching it off and saving stops collection
        // and sets the Google Analytics opt-out.
        screen = show(new OptOutFragment());
        assertTrue(screen.optInToggle.isChecked());
        click(screen, R.id.opt_in_toggle);
        click(screen, R.id.button_save);
        assertFalse(collects(FirebaseAnalytics.getInstance(activity)));
        assertTrue(GoogleAnalytics.getInstance(activity).getAppOptOut());

        // The privacy link needs the presenter's config, so the test waits for it. The tap opens
        // UrlFragment with the privacy URL and the title "Datenschutz".
        OptOutFragment privacyScreen = show(new OptOutFragment());
        await(() -> privacyScreen.presenter.config != null);
        click(privacyScreen, R.id.button_privacy);
        Fragment url = activity.getSupportFragmentManager().findFragmentByTag("UrlFragment");
        assertEquals("https://www.example.org/datenschutz", url.requireArguments().getString("arg_url"));
        assertEquals("Datenschutz", url.requireArguments().getString("arg_title"));
    }

    @Test
    public void audioSwitchesStartFromStoredValuesSaveStoresThemAndStorageFollowsTheDownloads() throws IOException
    {
        // Seeds a 2048-byte file in the audio download folder so the storage text has a known
        // size. That text is compared with Formatter's output for the same byte count.
        File folder = App.instance.getComponent().getDataModule().getAudioRepository().getDownloadFolder();
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "folge1.mp3")))
        {
            out.write(new byte[2048]);
        }
        AudioSettingsFragment screen = show(new AudioSettingsFragment());
        // With nothing stored, auto-download starts on and non-Wi-Fi downloads start off.
        assertTrue(screen.playlistAutoDownloadSwitch.isChecked());
        assertFalse(screen.allowDownloadsOnNonWifiSwitch.isChecked());
        await(() -> Formatter.formatShortFileSize(activity, 2048).contentEquals(screen.storageUsageText.getText()));

        // Delete is driven by a down/up touch pair at (1, 1) rather than performClick. The storage
        // text then falls to the formatted 0 and the folder ends empty.
        long now = SystemClock.uptimeMillis();
        screen.deletePlaylistButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        screen.deletePlaylistButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        await(() -> Formatter.formatShortFileSize(activity, 0).contentEquals(screen.storageUsageText.getText()));
        assertEquals(0, folder.list().length);

        // Flipping both switches and saving stores false for isAutomaticDownloadingEnabled, which
        // is read with default TRUE so a missing key fails. The non-Wi-Fi switch stores true under
        // isDownloadOnWifiNetworksEnabled.
        click(screen, R.id.playlist_automatic_download_switch);
        click(screen, R.id.allow_downloads_on_non_wifi_connections_switch);
        click(screen, R.id.button_save);
        assertFalse(preferences.getBooleanSynchronously("isAutomaticDownloadingEnabled", Boolean.TRUE));
        assertTrue(preferences.getBooleanSynchronously("isDownloadOnWifiNetworksEnabled"));
        assertFalse(screen.isAdded());

        // A new screen starts from the saved values.
        AudioSettingsFragment reopened = show(new AudioSettingsFragment());
        assertFalse(reopened.playlistAutoDownloadSwitch.isChecked());
        assertTrue(reopened.allowDownloadsOnNonWifiSwitch.isChecked());
    }

    @Test
    public void imageSizeIsStoredOnSaveAndTheScreenOpensOnIt()
    {
        // Waits until the screen has checked the default radio before choosing big. Saving stores
        // "BIG" and closes the screen.
        ImageSizeFragment screen = show(new ImageSizeFragment());
        await(screen.defaultRadio::isChecked);
        click(screen, R.id.radio_big);
        click(screen, R.id.button_save);
        assertEquals("BIG", preferences.getStringSynchronously("image_size_key"));
        assertFalse(screen.isAdded());

        // Reopening starts on the big radio and leaves default unchecked.
        ImageSizeFragment reopened = show(new ImageSizeFragment());
        await(reopened.bigRadio::isChecked);
        assertFalse(reopened.defaultRadio.isChecked());
    }

    @Test
    public void systemInfoResetsAndSetsTheUsageTime()
    {
        // Seeds a usage time of 5000 and a rating countdown of 7. The info text shows the usage in
        // seconds.
        preferences.putLongSynchronously("usage_time_key", 5000L);
        preferences.putLongSynchronously("show_rating_dialog_in", 7L);
        SysteminfoFragment screen = show(new SysteminfoFragment());
        await(() -> screen.infoAllText.getText().toString().contains("Nutzungszeit: 5000 s"));

        // Reset zeroes both keys, and reading with a default of -1 tells a stored 0 apart from a
        // missing key.
        click(screen, R.id.button_reset_usage_time);
        assertEquals(0L, preferences.getLongSynchronously("usage_time_key", -1L));
        assertEquals(0L, preferences.getLongSynchronously("show_rating_dialog_in", -1L));

        // The first set button stores 86401, one second past a day of 86400 s.
        click(screen, R.id.button_set_usage_time_1);
        assertEquals(86401L, preferences.getLongSynchronously("usage_time_key", -1L));

        // Expected is computed before the tap as now in seconds minus 2592001, which is 30 days of
        // 86400 s plus one. The 2 s tolerance covers the clock moving until the tap, and the same
        // value must appear as a string in Firebase's timestamp_first_login user property.
        long expected = System.currentTimeMillis() / 1000L - 2592001L;
        click(screen, R.id.button_set_usage_time_2);
        long firstLogin = preferences.getLongSynchronously("first_login_timestamp_key", 0L);
        assertTrue(Math.abs(firstLogin - expected) <= 2);
        assertEquals(String.valueOf(firstLogin), FirebaseAnalytics.getInstance(activity).userProperties.get("timestamp_first_login"));
    }
}
