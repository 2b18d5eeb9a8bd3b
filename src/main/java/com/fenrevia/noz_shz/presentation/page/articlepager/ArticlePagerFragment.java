/*
 * Shows a horizontally swiped series of articles, with a header counting "n von m", a share button
 * and a dismissible tooltip, inside a swipe-back layout whose drag edge is the top. onCreateView
 * builds an ArticlePagerPresenter from app-wide modules and the fragment arguments, and points the
 * presenter back at this fragment. It also subscribes the presenter's observers to an
 * activity-scoped ArticlePagerViewModel and starts a config load; setPagerData later fills the
 * pager. Adapter position 0 holds no article: selecting it closes the pager, and the article at
 * list index i sits at position i+1. Page and click listeners exist only between onResume and
 * onPause, and onDestroyView undoes the subscriptions and fragments set up here.
 */
package com.fenrevia.noz_shz.presentation.page.articlepager;

import base.BaseFragment;

import common.ConfigHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.resort.Article;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.data.app.repository.search.SearchRepository;
import com.fenrevia.noz_shz.presentation.lib.base.BaseActivity;
import com.fenrevia.noz_shz.presentation.lib.ui.SwipeBackLayout;

import de.noz.newsapp.R;

import event.ViewClickEvent;

import fb.DelayedLoadingRunnable;

import java.util.List;
import java.util.Locale;

import lb.ArticlePagerData;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import ob.ArticleDataObserver;
import ob.ArticlePagerAdapter;
import ob.ArticlePagerPresenter;
import ob.ArticlePagerView;
import ob.ArticleStateObserver;

import pb.ArticlePagerViewModel;

import q1.ClickListenerCallback;

import r1.SkipAdCallback;

import util.DimensionUtils;

import zc.ArticleContentFragment;
import zc.ArticleDetailFragment;

/**
 * Acts as its own page-change, click and swipe-back listener. The presenter reaches it back
 * through presenter.view, which onPageSelected and onClick cast to this class or to BaseFragment.
 */
public class ArticlePagerFragment extends BaseFragment implements ArticlePagerView, ViewPager.OnPageChangeListener, View.OnClickListener, SwipeBackLayout.SwipeBackListener {
    public ArticlePagerPresenter presenter;
    public ArticlePagerAdapter adapter;

    public ConstraintLayout pagerHeader;
    public TextView headerTitle;
    public View headerButtonLeft;
    public View headerButtonShare;

    public View tooltipOverlay;
    public View tooltipLabel;
    public TextView tooltipInfoText;

    public SwipeBackLayout swipeBackLayout;
    public CustomViewPager viewPager;
    /**
     * Read once in onCreateView and used by onPageScrolled as the header offset when page 0 is
     * fully shown.
     */
    public int screenWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_pager, container, false);
        pagerHeader = view.findViewById(R.id.pager_header);
        this.headerTitle = view.findViewById(R.id.header_title);
        this.headerButtonLeft = view.findViewById(R.id.header_button_left);
        this.headerButtonShare = view.findViewById(R.id.header_button_share);
        headerButtonShare.setVisibility(View.VISIBLE);
        this.viewPager = view.findViewById(R.id.article_viewpager);
        tooltipOverlay = view.findViewById(R.id.article_pager_tooltip_overlay);
        tooltipLabel = view.findViewById(R.id.article_pager_tooltip_label);
        tooltipInfoText = view.findViewById(R.id.tooltip_infotext);

        screenWidth = DimensionUtils.getScreenWidth(inflater.getContext());

        swipeBackLayout = view.findViewById(R.id.swipeBackLayout);
        // Swipe-back is set to drag from the top edge. setShouldEndActivity(false) keeps the swipe
        // layout from finishing the host activity by itself.
        swipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        swipeBackLayout.setOnSwipeBackListener(this);
        swipeBackLayout.setShouldEndActivity(false);

        App app = App.instance;

        Bundle arguments = getArguments();
        // Missing arguments fall back to article id 0, no ressort identifier and caller flags 0. A
        // null identifier takes the non-search branch below.
        int articleId = arguments != null ? arguments.getInt("arg_article_id", 0): 0;
        String ressortIdentifier = arguments != null ?  arguments.getString("arg_ressort_identifier", null) : null;
        int callerFlags = arguments != null ?  arguments.getInt("arg_article_caller_flags", 0) : 0;
        ThreadingModule threadingModule = app.component.getThreadingModule();
        ConfigResortUseCase configResortUseCase = app.component.getDataModule().getConfigResortUseCase();
        SearchRepository searchRepository = app.component.getDataModule().getSearchRepository();
        SharedPreferencesModule sharedPreferencesModule = app.component.getSharedPreferencesModule();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // The view model is scoped to the activity, not to this fragment, so it outlives this
        // view; the observers are therefore kept on the presenter and removed explicitly in
        // onDestroyView.
        ArticlePagerViewModel model = new ViewModelProvider(getActivity()).get(ArticlePagerViewModel.class);

        presenter = new ArticlePagerPresenter(threadingModule,configResortUseCase,searchRepository,sharedPreferencesModule,articleId, ressortIdentifier, callerFlags,lifecycleOwner,model);
        presenter.view = this;
        presenter.disposables = new CompositeDisposable();
        // Both observers are stored on the presenter as well as registered, because onDestroyView
        // needs these same instances to remove them.
        model.articleData.observe(lifecycleOwner, presenter.articleDataObserver = new ArticleDataObserver(presenter, 0));
        model.articleState.observe(lifecycleOwner, presenter.articleStateObserver = new ArticleStateObserver(presenter, 0));

        // Only the exact identifier "suche" takes the search path, since contentEquals compares
        // the whole character sequence.
        if (ressortIdentifier != null && ressortIdentifier.contentEquals("suche")) {
            // Each run of whitespace in the stored search term becomes a single plus, e.g. "rat
            // haus wahl" turns into "rat+haus+wahl".
            String searchTerm = presenter.sharedPreferencesModule.getStringSynchronously("search_term_key", "").replaceAll("\\s+", "+");
            Single single = configResortUseCase.getConfig(DataSourceStrategy.ANY).flatMap(new DelayedLoadingRunnable(presenter, searchTerm, 1));
            // The search path passes the view to its callback, while the other path passes the
            // presenter together with the ressort identifier.
            presenter.execute(single, new ClickListenerCallback(presenter.view, 19));
        } else {
            Single single = configResortUseCase.getConfig(DataSourceStrategy.ANY);
            presenter.execute(single, new SkipAdCallback(presenter, ressortIdentifier, 11));
        }

        return view;
    }

    /**
     * data.position serves both as the number in the header and as the adapter position to open.
     * This matches the offset of one between position and list index used in onPageSelected.
     */
    public void setPagerData(ArticlePagerData data) {
        if (data.infoText != null) {
            tooltipInfoText.setText(data.infoText);
        }

        // Uses the same "n von m" wording that onPageSelected() writes when the page changes.
        headerTitle.setText(String.format(Locale.GERMANY, "%d von %d", data.position, data.articles.size()));

        // Keeps two pages on each side of the current one alive, so neighbouring articles are
        // ready before a swipe reaches them.
        viewPager.setOffscreenPageLimit(2);
        adapter = new ArticlePagerAdapter(getParentFragmentManager(), presenter, data);
        // The article list is also set on the adapter directly, and the adapter is notified before
        // it is attached to the pager.
        adapter.articles = data.articles;
        adapter.notifyDataSetChanged();
        // The pager does not save or restore its state along with its parent hierarchy, so a
        // recreated view opens at the page chosen by setCurrentItem below.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(data.position);
        swipeBackLayout.setCurrentPageListener(adapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The header follows the first page while it is dragged
        if (position == 0) {
            // With position 0 the offset is how far page 1 has slid in. For example, screenWidth
            // 1080 and offset 810 give a translation of 270, and the header reaches 0 once page 1
            // fills the screen.
            pagerHeader.setTranslationX(screenWidth - positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting page 0 closes the pager. The rest of this method still stores the position and
        // clears the swipe layout's scroll references.
        if (position == 0) {
            close();
        }
        presenter.selectedPosition = position;
        if (position > 0) {
            // Position p shows the article at list index p-1, and the header total is the adapter
            // count minus the closing page. For example, position 3 with a count of 11 reads "3
            // von 10".
            presenter.currentIndex = position - 1;
            ((ArticlePagerFragment) presenter.view).headerTitle.setText(presenter.currentIndex + 1 + " von " + (((ArticlePagerFragment) presenter.view).adapter.getCount() - 1));
            Article currentArticle = presenter.articles.get(presenter.currentIndex);
            // A finish_reading event for the previous article is logged only when there was a
            // previous article and its id differs. The first selection and reselecting the same
            // article log nothing.
            if (presenter.lastArticle != null && presenter.lastArticle.articleId != currentArticle.articleId) {
                Article lastArticle = presenter.lastArticle;
                Bundle bundle = ConfigHelper.bundleOf("article_name", lastArticle.title, "article_id", String.valueOf(lastArticle.articleId),
                        "article_author", null, "article_length", null, "article_keywords", null, "article_type",
                        lastArticle.type, "article_date", lastArticle.lastModifiedDate, "event_category", "article",
                        "event_action", "finish_reading", "event_label", String.valueOf(lastArticle.articleId));
                ((BaseFragment) presenter.view).firebaseAnalytics.logEvent("article_finish_reading", bundle);
            }
            // lastArticle is updated before the swipe and view events, so the next selection
            // reports this article as finished.
            presenter.lastArticle = currentArticle;
            presenter.onArticleShown(currentArticle);
            ((BaseFragment) presenter.view).trackContentEvent("artikel_wischen", "artikel", "wischen", "", "artikel", String.valueOf(currentArticle.articleId));
            Bundle swipeBundle = ConfigHelper.bundleOf("article_name", currentArticle.title, "article_id", String.valueOf(currentArticle.articleId),
                    "article_author", null, "article_length", null, "article_keywords", null, "article_type",
                    currentArticle.type, "article_date", currentArticle.lastModifiedDate, "event_category", "article", "event_action",
                    "swipe", "event_label", String.valueOf(currentArticle.articleId));
            ((BaseFragment) presenter.view).firebaseAnalytics.logEvent("article_swipe", swipeBundle);
            Bundle viewBundle = ConfigHelper.bundleOf("article_name", currentArticle.title, "article_id", String.valueOf(currentArticle.articleId),
                    "article_author", null, "article_length", null, "article_keywords", null, "article_type",
                    currentArticle.type, "article_date", currentArticle.lastModifiedDate, "event_category", "article", "event_action",
                    "view", "event_label", String.valueOf(currentArticle.articleId));
            ((BaseFragment) presenter.view).firebaseAnalytics.logEvent("article_view", viewBundle);
        }
        // Cleared on every selection, including position 0.
        swipeBackLayout.scrollChild = null;
        swipeBackLayout.scrollTarget = null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onViewPositionChanged(float dragFraction, float dragOffsetPixels) {
        swipeBackLayout.setAlpha(1-dragOffsetPixels);
    }

    @Override
    public void onClick(View v) {
        // Only the view id of the event is used; the tag is carried but not read here.
        ViewClickEvent event = new ViewClickEvent(v.getId(), v.getTag());
        int id = event.viewId;

        if (id == R.id.header_button_left) {
            close();
        } else if (id == R.id.header_button_share) {
            // onPageSelected sets currentIndex for any position above 0, and a negative value
            // skips sharing.
            if (presenter.currentIndex >= 0) {
                Article article = presenter.articles.get(presenter.currentIndex);
                ((ArticlePagerFragment) presenter.view).trackContentEvent("artikel_teilen", "artikel", "teilen", article.ampLink, "artikel", String.valueOf(article.articleId));
                ((BaseActivity)getActivity()).shareArticle(article.title, article.shareLink);
            }
        } else if (id == R.id.article_pager_tooltip_label) {
            tooltipOverlay.setVisibility(View.GONE);
            tooltipLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached only while resumed and detached in onPause, so page changes and
        // clicks are handled only while the fragment is in the foreground.
        viewPager.addOnPageChangeListener(this);
        headerButtonLeft.setOnClickListener(this);
        headerButtonShare.setOnClickListener(this);
        tooltipLabel.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        viewPager.removeOnPageChangeListener(this);
        headerButtonLeft.setOnClickListener(null);
        headerButtonShare.setOnClickListener(null);
        tooltipLabel.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Disposes every subscription added to the presenter's composite and removes the two
        // observers registered in onCreateView.
        presenter.disposables.dispose();
        presenter.viewModel.articleData.removeObserver(presenter.articleDataObserver);
        presenter.viewModel.articleState.removeObserver(presenter.articleStateObserver);
        App app = App.instance;
        // Sends "article_activity_closed" through the app-wide local broadcast manager each time
        // this view is destroyed.
        Intent intent = new Intent("article_activity_closed");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(app.context);
        broadcastManager.sendBroadcast(intent);
        // Remove the article fragments still held by the parent fragment manager
        List<Fragment> frags2remove = getParentFragmentManager().getFragments();
        for (Fragment f : frags2remove) {
            if (f instanceof ArticleContentFragment | f instanceof ArticleDetailFragment){
                FragmentManager fm = getParentFragmentManager();
                // Each matching fragment is removed in its own transaction.
                // commitAllowingStateLoss lets the removal go through even after the fragment
                // manager has saved its state.
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(f);
                transaction.commitAllowingStateLoss();
            }
        }
        super.onDestroyView();
    }
}
