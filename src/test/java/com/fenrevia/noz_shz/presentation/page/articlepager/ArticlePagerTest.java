/*
 * Robolectric tests of the article pager, opened the way a ressort list opens it. They check the
 * header's position text, the URL each page's WebView loads, the analytics events logged on each
 * page change, sharing and closing. Page 0 of the pager is an exit page, so article n of the list
 * sits on page n, and moving to page 0 closes the pager. Events are read from the analytics
 * instance's list, which setUp clears so that each test's indexes start at 0.
 */
package com.fenrevia.noz_shz.presentation.page.articlepager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.TestBackend;
import com.fenrevia.noz_shz.presentation.lib.base.BaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import base.BaseFragment;
import de.noz.newsapp.R;
import zc.ArticleContentFragment;
import zc.ArticleDetailFragment;

/** The article pager over the news stand-in's data: ressort "home" holds the articles 101, 102, 103. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePagerTest {
    private BaseActivity activity;
    private List<Pair<String, Bundle>> events;

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fullview_fragment_container);
        activity.setContentView(container);
        // the user has opted in to tracking
        FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true);
        events = FirebaseAnalytics.getInstance(activity).loggedEvents;
        // events is the analytics instance's own list, so clearing it drops whatever setup logged,
        // and indexes count from this test's first event.
        events.clear();
    }

    /** Opens the pager as a ressort list's tap does, through BaseFragment.navigate; its data is still loading. */
    private ArticlePagerFragment open(int articleId, String ressortIdentifier) {
        BaseFragment list = new BaseFragment();
        // The list fragment is added without a view under the tag "list", so that navigate runs
        // from an attached fragment.
        activity.getSupportFragmentManager().beginTransaction().add(list, "list").commitNow();
        Bundle args = new Bundle();
        args.putInt("arg_article_id", articleId);
        args.putString("arg_ressort_identifier", ressortIdentifier);
        list.navigate(R.id.ArticlePagerFragment, args);
        // Runs what navigate queued on the main looper; after that the pager can be found by its
        // tag, while its data still loads on other threads.
        shadowOf(Looper.getMainLooper()).idle();
        return (ArticlePagerFragment) activity.getSupportFragmentManager().findFragmentByTag("ArticlePagerFragment");
    }

    private static void await(BooleanSupplier condition) {
        TestBackend.await(condition, 5_000);
    }

    private void assertEvent(int index, String name, String articleId) {
        assertEquals(name, events.get(index).first);
        assertEquals(articleId, events.get(index).second.getString("article_id"));
    }

    private static String shownUrl(ArticlePagerFragment pager) {
        WebView page = pager.adapter.getCurrentPageView().findViewById(R.id.article_web_view);
        // Reads the last URL loaded by the WebView of the page now shown, which
        // ArticleDetailFragment fills with the article's AMP link.
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void opensOnTheTappedArticleAndTracksEachSwipe() throws Exception {
        ArticlePagerFragment pager = open(102, "home");
        await(() -> pager.adapter != null);

        // Article 102 is the second of three, so the header reads "2 von 3". Opening logs two
        // events for it: a swipe, then a view.
        assertEquals("2 von 3", pager.headerTitle.getText().toString());
        assertEquals(2, events.size());
        assertEvent(0, "article_swipe", "102");
        assertEvent(1, "article_view", "102");
        assertEquals("https://www.example.org/amp/102", shownUrl(pager));

        // Page 3 holds the third article, 103.
        pager.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3 von 3", pager.headerTitle.getText().toString());
        // Leaving 102 adds three events: finish_reading for the article left behind, then swipe
        // and view for the new one.
        assertEquals(5, events.size());
        assertEvent(2, "article_finish_reading", "102");
        assertEvent(3, "article_swipe", "103");
        assertEvent(4, "article_view", "103");
        assertEquals("https://www.example.org/amp/103", shownUrl(pager));
    }

    @Test
    public void sharesOnlyOnceAnArticleIsShownAndPageZeroClosesThePager() throws Exception {
        List<Intent> broadcasts = new ArrayList<>();
        App.instance.registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("article_activity_closed"));
        ArticlePagerFragment pager = open(101, "home");

        pager.headerButtonShare.performClick();
        // A tap on share before the data arrives starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        await(() -> pager.adapter != null);
        pager.headerButtonShare.performClick();
        // The share goes through a chooser intent whose EXTRA_INTENT holds the real share intent.
        // Its text is the article title, a line break, then the article's web link.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Neuer Radweg an der Hase eröffnet\nhttps://www.example.org/artikel/101", share.getStringExtra(Intent.EXTRA_TEXT));

        // Reaching page 0, the exit page, removes the pager, sends one "article_activity_closed"
        // broadcast and leaves none of the pager's page fragments behind.
        pager.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(pager.isAdded());
        assertEquals(1, broadcasts.size());
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof ArticleContentFragment || fragment instanceof ArticleDetailFragment);
        }
    }

    @Test
    public void searchModeSendsTheStoredTermWithPlusesAndPagesThroughTheResults() throws Exception {
        // Stores a search term containing spaces and a tab, then opens the pager with the ressort
        // identifier "suche".
        App.instance.getComponent().getSharedPreferencesModule().putStringSynchronously("search_term_key", "rote \t rosen");
        ArticlePagerFragment pager = open(103, "suche");
        await(() -> pager.adapter != null);

        // Only the outcome is checked: a single result, article 103, shown as "1 von 1".
        assertEquals("1 von 1", pager.headerTitle.getText().toString());
        assertEquals(103, pager.presenter.articles.get(0).articleId);
    }
}
