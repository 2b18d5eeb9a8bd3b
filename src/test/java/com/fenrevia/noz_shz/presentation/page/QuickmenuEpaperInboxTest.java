/*
 * Robolectric tests, against the local backend, of three screens hosted in a BaseActivity: the
 * quick-menu customizer, the e-paper teaser and the push inbox. The quick-menu test checks the
 * list built from the config's ressorts and the comma-joined id string stored on save, which
 * RessortViewModel.loadRessortTabs later splits. The e-paper tests check which intent a tap on the
 * teaser button starts, depending on what the shadow package manager can resolve. The inbox test
 * checks the styling set on the library's shared style object and its reset.
 */
package com.fenrevia.noz_shz.presentation.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.TestBackend;
import com.fenrevia.noz_shz.presentation.lib.base.BaseActivity;
import com.fenrevia.noz_shz.presentation.page.epaper.EPaperFragment;
import com.fenrevia.noz_shz.presentation.page.inbox.InboxExtensionFragment;
import com.fenrevia.noz_shz.presentation.page.quickmenu.QuickmenuController;
import com.fenrevia.noz_shz.presentation.page.quickmenu.QuickmenuCustomizeFragment;
import com.pushwoosh.inbox.ui.PushwooshInboxStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.noz.newsapp.R;

@RunWith(RobolectricTestRunner.class)
public class QuickmenuEpaperInboxTest
{
    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;

    @Before
    public void setUp()
    {
        TestBackend.start();
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = controller.get();
    }

    private <F extends Fragment> F show(F fragment)
    {
        // commitNow runs the transaction at once, so the fragment's view exists when this returns
        // and requireView works.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper until the condition holds (the config loads on the io scheduler). */
    private static void await(BooleanSupplier condition)
    {
        TestBackend.await(condition, 10_000);
    }

    private String storedQuickmenu()
    {
        return App.instance.getComponent().getSharedPreferencesModule().getStringSynchronously(QuickmenuController.PREF_QUICKMENU_RESSORTS);
    }

    private QuickmenuCustomizeFragment showQuickmenu(List<CheckBox> rows)
    {
        QuickmenuCustomizeFragment fragment = show(new QuickmenuCustomizeFragment());
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerview);
        // Four rows are expected, one per ressort in the backend's config, and each row is itself
        // a CheckBox, so the children can be cast directly.
        await(() -> list.getAdapter() != null && list.getChildCount() == 4);
        for (int i = 0; i < list.getChildCount(); i++)
        {
            rows.add((CheckBox) list.getChildAt(i));
        }
        return fragment;
    }

    @Test
    public void quickmenuListsTheConfigRessortsAndSavesOnlyAChange()
    {
        List<CheckBox> rows = new ArrayList<>();
        QuickmenuCustomizeFragment fragment = showQuickmenu(rows);
        assertEquals("Startseite", rows.get(0).getText().toString());
        assertEquals("Ticker", rows.get(3).getText().toString());
        assertTrue(rows.get(2).isChecked());
        assertEquals("Schnellnavigation", ((TextView) fragment.requireView().findViewById(R.id.title)).getText().toString());
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerview);
        RecyclerView.Adapter<?> firstAdapter = list.getAdapter();
        // A full lifecycle cycle makes the fragment build a new adapter. The check that only one
        // item decoration remains shows that the rebuild does not add a second one.
        controller.pause().stop().start().resume();
        await(() -> list.getAdapter() != firstAdapter);
        assertEquals(1, list.getItemDecorationCount());

        fragment.requireView().findViewById(R.id.button_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.isAdded());
        // Saving an unchanged list closes the customizer without writing the preference, which
        // stays null.
        assertNull(storedQuickmenu());

        rows.clear();
        fragment = showQuickmenu(rows);
        rows.get(2).performClick();
        fragment.requireView().findViewById(R.id.button_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.isAdded());
        // The stored value lists the checked rows' ids in list order, joined by commas with no
        // spaces. Unchecking row 2 of four leaves three ids.
        assertEquals("home,lokales,ticker", storedQuickmenu());

        rows.clear();
        showQuickmenu(rows);
        // A reopened customizer starts from the stored choice, not from all ressorts checked.
        assertFalse(rows.get(2).isChecked());
        assertTrue(rows.get(3).isChecked());
    }

    private Intent tapEpaper(boolean installed, boolean marketHandled)
    {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        if (installed)
        {
            ComponentName launcher = new ComponentName("org.example.epaper", "org.example.epaper.Start");
            packages.addActivityIfNotPresent(launcher);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(launcher, filter);
        }
        if (marketHandled)
        {
            packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.example.epaper")), new ResolveInfo());
        }
        // With activity checking on, startActivity throws ActivityNotFoundException for an intent
        // that nothing resolves, so the fragment has to fall through to a target that does
        // resolve.
        shadowOf(activity.getApplication()).checkActivities(true);
        // The web store page always resolves, which makes it the last fallback after the installed
        // app and the market link.
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.example.epaper")), new ResolveInfo());

        EPaperFragment fragment = show(new EPaperFragment());
        // packageName is set by EPaperPresenter.onConfigLoaded, so this waits for the config to
        // arrive before the tap.
        await(() -> fragment.presenter.packageName != null);
        assertEquals("Heute im E-Paper lesen", fragment.nextButton.getText().toString());
        fragment.nextButton.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void epaperOpensTheInstalledApp()
    {
        assertEquals("org.example.epaper", tapEpaper(true, true).getComponent().getPackageName());
    }

    @Test
    public void epaperOpensTheStorePageThroughMarketLink()
    {
        assertEquals("market://details?id=org.example.epaper", tapEpaper(false, true).getDataString());
    }

    @Test
    public void epaperFallsBackToTheWebStorePage()
    {
        assertEquals("https://play.google.com/store/apps/details?id=org.example.epaper", tapEpaper(false, false).getDataString());
    }

    @Test
    public void inboxAppliesItsStyleAndClearsItsColoursWhenTheViewGoes()
    {
        InboxExtensionFragment fragment = show(new InboxExtensionFragment());
        // The inbox style is a process-wide singleton; showing the fragment sets its accent colour
        // to the action bar colour.
        assertEquals(Integer.valueOf(ContextCompat.getColor(activity, R.color.actionbar_color)), PushwooshInboxStyle.INSTANCE.getAccentColor());
        Calendar date = Calendar.getInstance();
        date.set(2026, Calendar.MARCH, 5, 14, 7);
        // The formatter writes day.month and then the time in 24-hour form, with no year.
        assertEquals("05.03, 14:07", PushwooshInboxStyle.INSTANCE.getDateFormatter().transform(date.getTime()));
        View list = fragment.requireView();
        // The first child of the root view is a TextView that holds the empty-inbox text.
        assertEquals(activity.getString(R.string.inbox_empty_text), ((TextView) ((android.view.ViewGroup) list).getChildAt(0)).getText().toString());

        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Removing the fragment resets the colours on the singleton to null, so they do not
        // outlast the view.
        assertNull(PushwooshInboxStyle.INSTANCE.getAccentColor());
        assertNull(PushwooshInboxStyle.INSTANCE.getBackgroundColor());
    }
}
