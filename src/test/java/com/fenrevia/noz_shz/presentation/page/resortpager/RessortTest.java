/*
 * Drives the ressort screens in a bare BaseActivity whose content is one fragment container, with
 * TestBackend started before each test. Pager tests get MenuViewModel from the activity's
 * ViewModelProvider. Setting its selectedScreen there therefore reaches the pager the way a menu
 * choice would. List tests await a RessortListFragment's articles and compare titles or ids.
 * SingleRessortFragment tests follow RessortViewModel.currentRessort as pages are added and
 * removed. Waits use TestBackend.await with a 5 000 ms limit.
 */
package com.fenrevia.noz_shz.presentation.page.resortpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.TestBackend;
import com.fenrevia.noz_shz.presentation.lib.base.BaseActivity;
import com.fenrevia.noz_shz.presentation.page.articlepager.ArticlePagerFragment;
import com.fenrevia.noz_shz.presentation.page.singleressort.SingleRessortFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.noz.newsapp.R;
import ressort.RessortTab;
import ressortlist.RessortFragmentFactory;
import ressortlist.RessortListFragment;
import ressortlist.RessortType;
import viewmodel.MenuViewModel;
import viewmodel.RessortViewModel;

@RunWith(RobolectricTestRunner.class)
public class RessortTest {
    private BaseActivity activity;

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fullview_fragment_container);
        activity.setContentView(container);
    }

    /**
     * commitNow applies the add synchronously, so the fragment's views exist on return.
     */
    private <T extends Fragment> T show(T fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fullview_fragment_container, fragment).commitNow();
        return fragment;
    }

    private static void await(BooleanSupplier condition) {
        TestBackend.await(condition, 5_000);
    }

    /**
     * Waits for the pager's adapter, which the tests then read for tab titles and positions.
     */
    private ResortPagerFragment showPager() throws InterruptedException {
        ResortPagerFragment pager = show(new ResortPagerFragment());
        await(() -> pager.adapter != null);
        return pager;
    }

    /**
     * Keeps the list's order, so assertions check the order as well as the contents.
     */
    private List<String> titles(RessortListFragment list) {
        List<String> titles = new ArrayList<>();
        list.articles.forEach(article -> titles.add(article.title));
        return titles;
    }

    @Test
    public void homeTabsShowTheConfigRessortsAndSelectTabTakesTheLastMatch() throws Exception {
        // The home tabs follow the config in this order. Selecting "sport" through the menu moves
        // the pager to index 2: Startseite is 0, Lokales 1, Sport 2.
        ResortPagerFragment pager = showPager();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < pager.adapter.getCount(); i++)
            tabs.add(pager.adapter.getPageTitle(i).toString());
        assertEquals(Arrays.asList("Startseite", "Lokales", "Sport", "Ticker"), tabs);

        new ViewModelProvider(activity).get(MenuViewModel.class).selectedScreen.setValue("sport");
        assertEquals(2, pager.viewPager.getCurrentItem());

        // With id "a" at positions 0 and 2, selectTab picks 2, the last match. An unknown id
        // leaves the current item at 2.
        pager.adapter.tabs = Arrays.asList(new RessortTab("a", "A", "", ""), new RessortTab("b", "B", "", ""), new RessortTab("a", "A2", "", ""));
        pager.adapter.notifyDataSetChanged();
        pager.selectTab("a");
        assertEquals(2, pager.viewPager.getCurrentItem());
        pager.selectTab("none");
        assertEquals(2, pager.viewPager.getCurrentItem());
    }

    @Test
    public void interstitialShowsOnlyWhileItsScreenIsSelected() throws Exception {
        ResortPagerFragment pager = showPager();
        MenuViewModel menu = new ViewModelProvider(activity).get(MenuViewModel.class);
        // Three screens are set back to back before idling. By the time the queued work runs,
        // "epaper" is selected, so no dialog appears and "sport" is not recorded as shown.
        menu.selectedScreen.setValue("home");
        menu.selectedScreen.setValue("sport");
        menu.selectedScreen.setValue("epaper");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(menu.shownInterstitialScreens.contains("sport"));

        // Selecting "sport" on its own and idling shows the dialog and records "sport" in
        // shownInterstitialScreens.
        menu.selectedScreen.setValue("sport");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(menu.shownInterstitialScreens.contains("sport"));

        // After dismissal, loading again for "sport" leaves the latest dialog not showing once the
        // looper is idle.
        ShadowDialog.getLatestDialog().dismiss();
        pager.loadInterstitialAd(pager.presenter.config, "sport");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedInterstitialRetriesAtMostFourTimes() throws Exception {
        ResortPagerFragment pager = showPager();
        // An empty interstitialContainer in the first ad config makes each load fail. After
        // idling, the retry counter stops at 5, nothing is still loading and no dialog has
        // appeared.
        pager.presenter.config.ads.get(0).interstitialContainer = "";
        MenuViewModel menu = new ViewModelProvider(activity).get(MenuViewModel.class);
        menu.selectedScreen.setValue("home");
        menu.selectedScreen.setValue("lokales");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, pager.presenter.interstitialRetryCount);
        assertFalse(pager.interstitialAd.isLoading());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ressortListShowsItsArticlesAndATapOpensTheArticlePager() throws Exception {
        // The factory builds a common ressort list for "sport". Its three articles arrive from the
        // backend in this order.
        RessortListFragment list = show((RessortListFragment) RessortFragmentFactory.newInstance(
                RessortType.COMMON_RESSORT, "sport", "Sport", false, "newsapp/sport", "ressort/sport"));
        await(() -> !list.articles.isEmpty());
        assertEquals(Arrays.asList("VfL gewinnt Derby mit 2:1", "Handballerinnen steigen auf", "Stadtlauf mit neuem Teilnehmerrekord"), titles(list));

        // measure(0, 0) passes an UNSPECIFIED spec, and laying out at 1080×1920 makes the list
        // create item views. That way child 1, the second article, exists to tap.
        list.list.measure(0, 0);
        list.list.layout(0, 0, 1080, 1920);
        list.list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap adds ArticlePagerFragment tagged with its class name. Its arguments carry the
        // tapped article's id 302 and the ressort identifier.
        ArticlePagerFragment articlePager = (ArticlePagerFragment) activity.getSupportFragmentManager().findFragmentByTag("ArticlePagerFragment");
        assertEquals(302, articlePager.requireArguments().getInt("arg_article_id"));
        assertEquals("sport", articlePager.requireArguments().getString("arg_ressort_identifier"));
    }

    /**
     * Sets arg_id, arg_title and arg_url, then adds the fragment on top of the container.
     */
    private SingleRessortFragment showSingle(String id, String title, String url) {
        Bundle args = new Bundle();
        args.putString("arg_id", id);
        args.putString("arg_title", title);
        args.putString("arg_url", url);
        SingleRessortFragment single = new SingleRessortFragment();
        single.setArguments(args);
        return show(single);
    }

    @Test
    public void singleRessortShowsTitleAndSearchTermAndBackRestoresTheRessort() throws Exception {
        // The stored search term keeps its double space. The page title is the given title with
        // the term appended verbatim: "Suche: " + "rote  Rosen".
        App.instance.getComponent().getSharedPreferencesModule().putStringSynchronously("search_term_key", "rote  Rosen");
        RessortViewModel ressorts = new ViewModelProvider(activity).get(RessortViewModel.class);
        ressorts.currentRessort.setValue("home");

        SingleRessortFragment search = showSingle("suche", "Suche: ", "suche");
        assertEquals("Suche: rote  Rosen", search.ressortTitle.getText().toString());
        // The results list is a child fragment in R.id.ressort_container, so it is found through
        // the page's child manager.
        RessortListFragment results = (RessortListFragment) search.getChildFragmentManager().findFragmentById(R.id.ressort_container);
        await(() -> !results.articles.isEmpty());
        assertEquals(Arrays.asList("Rote Rosen blühen im Schlossgarten"), titles(results));

        // The ticker page has an empty url. It shows the title as given, sets currentRessort to
        // "ticker" and lists article 401 first.
        SingleRessortFragment ticker = showSingle("ticker", "Ticker", "");
        assertEquals("Ticker", ticker.ressortTitle.getText().toString());
        assertEquals("ticker", ressorts.currentRessort.getValue());
        RessortListFragment tickerList = (RessortListFragment) ticker.getChildFragmentManager().findFragmentById(R.id.ressort_container);
        await(() -> !tickerList.articles.isEmpty());
        assertEquals(401, tickerList.articles.get(0).articleId);

        // Removing the pages in reverse order restores each value that was current before that
        // page was shown: first "suche", then "home".
        activity.getSupportFragmentManager().beginTransaction().remove(ticker).commitNow();
        assertEquals("suche", ressorts.currentRessort.getValue());
        activity.getSupportFragmentManager().beginTransaction().remove(search).commitNow();
        assertEquals("home", ressorts.currentRessort.getValue());
    }
}
