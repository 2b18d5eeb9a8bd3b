/*
 * Hosts the ressort tabs in a ViewPager with a tab strip, a quick-menu button, a tooltip and an
 * interstitial ad. onCreateView builds a ResortPagerPresenter from app-component modules and the
 * activity-scoped MenuViewModel and RessortViewModel. onViewCreated links the presenter to this
 * fragment, registers its listeners and observers, and starts loading the tabs. onResortsLoaded
 * styles the strip and installs a fresh adapter; hasTab and selectTab search that adapter's tabs
 * by screen id. loadInterstitialAd creates the ad once, retries failed loads a limited number of
 * times, and shows each screen's interstitial at most once through the menu view model's
 * shown-screen set.
 */
package com.fenrevia.noz_shz.presentation.page.resortpager;

import common.ConfigHelper;
import util.DimensionUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.data.app.model.config.Ad;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuRessort;
import com.fenrevia.noz_shz.presentation.lib.ui.PagerSlidingTabStrip;

import de.noz.newsapp.R;

import base.BaseFragment;

import event.ViewClickEvent;

import java.util.Collections;
import java.util.List;

import logging.Logger;

import model.ResortTabsData;

import ressort.RessortTab;

import resortpaging.ResortPagerAdapter;
import resortpaging.ResortPagerPresenter;
import resortpaging.ResortPagerView;

import io.reactivex.disposables.CompositeDisposable;

import viewmodel.MenuViewModel;
import viewmodel.RessortViewModel;

public class ResortPagerFragment extends BaseFragment implements ResortPagerView, ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final String TAG = ResortPagerFragment.class.getCanonicalName();
    public ResortPagerAdapter adapter;
    public ViewPager viewPager;
    public RelativeLayout progressLayout;
    public ProgressBar progressBar;
    public View quickMenuButton;
    public PagerSlidingTabStrip tabStrip;

    /**
     * Created lazily by the first loadInterstitialAd call that finds a context, then reused for
     * every later load, so its AdListener is attached only once.
     */
    public PublisherInterstitialAd interstitialAd;
    public FrameLayout articleContainer;
    public View tooltipCircle;
    public View tooltipOverlay;
    public View tooltipLabel;
    public TextView tooltipInfoText;
    public ResortPagerPresenter presenter;

    public ResortPagerFragment() {
        // required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //fragment container
        View v = inflater.inflate(R.layout.fragment_resort_pager, container, false);

        viewPager = v.findViewById(R.id.resort_viewpager);
        tabStrip = v.findViewById(R.id.pager_tab_strip);
        progressLayout = v.findViewById(R.id.progress_layout);
        progressBar = v.findViewById(R.id.progressbar);
        articleContainer = v.findViewById(R.id.article_pager_container);

        DimensionUtils.setProgressColor(progressBar, R.color.hh_gray);

        tooltipCircle = v.findViewById(R.id.pager_tooltip_circle);
        tooltipOverlay = v.findViewById(R.id.pager_tooltip_overlay);
        tooltipLabel = v.findViewById(R.id.pager_tooltip_label);
        tooltipInfoText = v.findViewById(R.id.tooltip_infotext);

        //quickmenu
        quickMenuButton = v.findViewById(R.id.circle_quickmenu);

        // Both view models are scoped to the activity, so they are shared with other fragments of
        // the same activity; requireActivity throws if the fragment is not attached.
        MenuViewModel menuViewModel = new ViewModelProvider(requireActivity()).get(MenuViewModel.class);
        presenter = new ResortPagerPresenter(
                getViewLifecycleOwner(),
                App.instance.appComponent.getThreadingModule(),
                App.instance.appComponent.getDataModule().getConfigResortUseCase(),
                App.instance.appComponent.getDataModule().getAudioRepository(),
                App.instance.appComponent.getSharedPreferencesModule(),
                menuViewModel,
                new ViewModelProvider(requireActivity()).get(RessortViewModel.class),
                App.instance.appComponent.getDataModule().getNexxPlayService(getActivity()));

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is wired here instead of in onCreateView; its observers use
        // presenter.lifecycleOwner, the view lifecycle owner passed to the constructor.
        presenter.view = this;
        presenter.disposables = new CompositeDisposable();
        presenter.menuViewModel.propertyChangeSupport
                .addPropertyChangeListener(presenter.propertyChangeListener = presenter::onPropertyChange);
        // menuObserver and screenObserver are stored so onDestroyView can remove these exact
        // instances; the ressortTabs observer is not stored and is dropped by LiveData when the
        // view lifecycle is destroyed.
        presenter.menuViewModel.menuConfig.observe(presenter.lifecycleOwner,
                presenter.menuObserver = presenter::onMenuConfigChanged);
        presenter.menuViewModel.selectedScreen.observe(presenter.lifecycleOwner,
                presenter.screenObserver = presenter::onSelectedScreenChanged);
        presenter.ressortViewModel.ressortTabs.observe(presenter.lifecycleOwner, presenter::onRessortTabsChanged);
        // Loading starts only after the ressortTabs observer is registered, so the result reaches
        // presenter.onRessortTabsChanged.
        presenter.ressortViewModel.loadRessortTabs();
    }

    @Override
    public void onDestroyView() {
        // Disposables and listeners are released before super, while presenter state is still
        // intact.
        presenter.disposables.dispose();
        presenter.menuViewModel.propertyChangeSupport.removePropertyChangeListener(presenter.propertyChangeListener);
        presenter.menuViewModel.menuConfig.removeObserver(presenter.menuObserver);
        presenter.menuViewModel.selectedScreen.removeObserver(presenter.screenObserver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page changes and clicks are observed only while resumed, mirroring the removals in
        // onPause.
        viewPager.addOnPageChangeListener(this);
        tooltipLabel.setOnClickListener(this);
        quickMenuButton.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        viewPager.removeOnPageChangeListener(this);
        tooltipLabel.setOnClickListener(null);
        quickMenuButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Needs adapter, which is first set in onResortsLoaded. Matching uses contentEquals, so "news"
     * matches only a tab whose screenId has exactly the characters "news".
     */
    public boolean hasTab(final String screenId) {
        List<RessortTab> currentTabs = Collections.unmodifiableList(adapter.tabs);

        for (RessortTab tab : currentTabs) {
            if (tab.screenId.contentEquals(screenId))
                return true;
        }
        return false;
    }

    /**
     * The loop has no break, so every matching tab calls setCurrentItem with smooth scrolling, and
     * the last match in list order ends up selected.
     */
    public void selectTab(final String screenId) {
        List<RessortTab> currentTabs = Collections.unmodifiableList(adapter.tabs);
        for (int i = 0; i < currentTabs.size(); i++) {
            RessortTab tab = currentTabs.get(i);

            if (tab.screenId.contentEquals(screenId))
                viewPager.setCurrentItem(i, true);
        }
    }

    @Override
    public void onClick(View view) {
        ViewClickEvent event = new ViewClickEvent(view.getId(), view.getTag());
        int id = event.id;
        if (id == R.id.pager_tooltip_label) {
            // Tapping the tooltip label posts an empty message to tooltipMessage; setValue is
            // valid here because click handlers run on the main thread.
            presenter.menuViewModel.tooltipMessage.setValue("");
        } else if (id == R.id.circle_quickmenu) {
            ((BaseFragment) presenter.view).trackEvent("menue_schnellnavigation", "menue", "schnellnavigation", "klick", "");
            BaseFragment fragment = (ResortPagerFragment) presenter.view;
            Bundle bundle = new Bundle();
            bundle.putBoolean("arg_opened_from_main", true);
            // The quick-menu customize screen gets arg_opened_from_main set to true so it can tell
            // it was opened from here.
            fragment.navigate(R.id.QuickmenuCustomizeFragment, bundle);
        }
    }

    public void onResortsLoaded(ResortTabsData data) {
        // data.first carries the tabs and data.third the current screen name; both are cast
        // without checks.
        final List<RessortTab> tabs = (List) data.first;
        final String currentScreen = (String) data.third;
        // The tooltip text is set before the isAdded check, so it is updated even when the rest of
        // the setup is skipped.
        tooltipInfoText.setText(currentScreen);

        // getResources and getChildFragmentManager below need an attached fragment, so a late
        // result on a detached fragment is ignored.
        if (!isAdded())
            return;

        Resources resources = getResources();
        // Setting the limit to the tab count keeps every page alive. With 8 tabs, up to 8 pages on
        // each side are retained, which covers them all; ViewPager raises a limit below 1 to 1.
        viewPager.setOffscreenPageLimit(tabs.size());
        // 4 dp is converted to pixels and truncated. At density 2.0 this gives 8.0, so 8 px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        viewPager.setPageMargin(margin);

        //tabstrip
        tabStrip.setSelectionToCenter(true);

        // invalidate follows each field change so the strip redraws with the new flags.
        tabStrip.shouldExpand = false;
        tabStrip.invalidate();
        tabStrip.dividerEnabled = false;
        tabStrip.invalidate();

        tabStrip.setIndicatorHeight(4);
        tabStrip.setTabPaddingLeftRight(12);

        tabStrip.setIndicatorColor(getResources().getColor(R.color.psTabStrip_indicator_color, getContext().getTheme()));
        tabStrip.setTextColor(resources.getColorStateList(R.color.selector_main_tabs));
        tabStrip.setTextSize(12);

        //adapter
        adapter = new ResortPagerAdapter(getChildFragmentManager(), presenter);
        adapter.tabs = tabs;
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);

        tabStrip.setViewPager(viewPager);
        tabStrip.setVisibility(View.VISIBLE);
    }

    public void loadInterstitialAd(final Config config, final String ressortName) {
        Ad ad = config.ads.get(0); // Always  0
        // Init
        if (interstitialAd == null) {
            // Without a context (fragment detached) nothing is created or loaded, and
            // interstitialAd stays null for a later call.
            Context context = getContext();
            if (context == null)
                return;

            interstitialAd = new PublisherInterstitialAd(context);
            interstitialAd.setAdUnitId(ad.interstitialContainer);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad is shown only if the user is still on the screen that requested it.
                    // The shown-screen set lives in the activity-scoped MenuViewModel, so once
                    // screen "x" has shown an interstitial, later loads for "x" are logged and not
                    // shown.
                    if (presenter.currentScreenId.contentEquals(presenter.interstitialScreenId)) {
                        if (presenter.menuViewModel.shownInterstitialScreens.contains(presenter.interstitialScreenId)) {
                            Logger.log("Interstitial for this screen is not allowed to be shown more than once");
                            return;
                        }
                        presenter.menuViewModel.shownInterstitialScreens.add(presenter.interstitialScreenId);
                        ((ResortPagerFragment) presenter.view).interstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // With the counter starting at 0, failures at counts 0, 1, 2 and 3 each retry,
                    // which allows at most four retries. The counter is not reset here.
                    // Retry a few times while the screen that requested the ad is still shown
                    if (presenter.interstitialRetryCount++ <= 3
                            && presenter.currentScreenId.contentEquals(presenter.interstitialScreenId)) {
                        ((ResortPagerFragment) presenter.view).loadInterstitialAd(presenter.config, presenter.interstitialRessort);
                    }
                }
            });
        }
        // If a load is already in flight, no second request is made; the listener set at creation
        // handles that load's result.
        if (!interstitialAd.isLoading()) {
            // The ressort is looked up by name, and its fields fill the department, topic, oms and
            // type targeting keys. The stored "locationId_key" is resolved to a location twice,
            // and its pva is sent as both "issue" and "nozmhn_publication".
            ConfigMenuRessort menuRessort = ConfigHelper.findRessort(ressortName, config.menuRessorts);
            PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder()
                    .addCustomTargeting("zone", ad.zone)
                    .addCustomTargeting("issue", ConfigHelper.getLocation(presenter.preferences.getStringSynchronously("locationId_key"), config).pva)
                    .addCustomTargeting("department", menuRessort.department)
                    .addCustomTargeting("topic_id", menuRessort.topicId)
                    .addCustomTargeting("topic", menuRessort.topic)
                    .addCustomTargeting("oms", menuRessort.oms)
                    .addCustomTargeting("type", menuRessort.type)
                    .addCustomTargeting("nozmhn_publication", ConfigHelper.getLocation(presenter.preferences.getStringSynchronously("locationId_key"), config).pva)
                    .addCustomTargeting("nozmhn_zone", ad.nozmhn_zone);
            interstitialAd.loadAd(adRequestBuilder.build());
        }
    }

}
