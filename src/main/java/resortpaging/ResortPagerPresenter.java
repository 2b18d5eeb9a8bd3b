/*
 * Coordinates the ressort pager fragment with the activity's menu and ressort view models; every
 * handler casts view to ResortPagerFragment. Tabs arrive through onRessortTabsChanged, which also
 * takes a config if onMenuConfigChanged has not supplied one, and seeds the tooltip. Selection
 * changes go through onSelectedScreenChanged, which may request an interstitial. Tooltip
 * visibility follows tooltipMessage, observed from the constructor, and a stored flag stops the
 * tooltip from being seeded again.
 */
package resortpaging;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.repository.audio.AudioRepository;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.data.app.repository.video.NexxPlayService;
import com.fenrevia.noz_shz.presentation.page.resortpager.ResortPagerFragment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import io.reactivex.disposables.CompositeDisposable;
import model.ResortTabsData;
import viewmodel.MenuViewModel;
import viewmodel.RessortViewModel;

/**
 * The presenter of the ressort pager: it hands the loaded tabs to the view, follows the selected
 * screen, requests an interstitial when another tab screen is selected, and shows the tooltip once.
 */
public class ResortPagerPresenter {

    /**
     * Preference key set to true once the tooltip is dismissed with an empty message;
     * onRessortTabsChanged checks it before seeding the tooltip.
     */
    public static final String TOOLTIP_DONE = "RessortPager.Tooltip.Done";

    public ResortPagerView view;
    public CompositeDisposable disposables;
    public MenuViewModel menuViewModel;
    public RessortViewModel ressortViewModel;
    public PropertyChangeListener propertyChangeListener;
    public Observer<Config> menuObserver;
    public Observer<String> screenObserver;
    public LifecycleOwner lifecycleOwner;
    /**
     * Last requested screen id, kept even when its tab is missing, so a later tab load can still
     * select it.
     */
    public String currentScreenId;
    public String interstitialScreenId;
    public int interstitialRetryCount;
    public Config config;
    public String interstitialRessort;
    public SharedPreferencesModule preferences;

    public ResortPagerPresenter(LifecycleOwner lifecycleOwner, ThreadingModule threadingModule, ConfigResortUseCase configResortUseCase,
                                AudioRepository audioRepository, SharedPreferencesModule preferences, MenuViewModel menuViewModel,
                                RessortViewModel ressortViewModel, NexxPlayService nexxPlayService) {
        this.lifecycleOwner = lifecycleOwner;
        this.preferences = preferences;
        this.menuViewModel = menuViewModel;
        this.ressortViewModel = ressortViewModel;
        // Tooltip messages are delivered only while lifecycleOwner is active, and delivery stops
        // once it is destroyed.
        menuViewModel.tooltipMessage.observe(lifecycleOwner, this::onTooltipMessageChanged);
    }

    /** The quick-menu customizer changes the choice of tabs: reload them when it stops. */
    public void onPropertyChange(PropertyChangeEvent event) {
        String name = event.getPropertyName();
        // A true value for either name reloads the tabs; false, null or any other property name
        // does nothing.
        if (("customizeOpen".equals(name) || "customizeClosed".equals(name)) && Boolean.TRUE.equals(event.getNewValue())) {
            ressortViewModel.loadRessortTabs();
        }
    }

    public void onMenuConfigChanged(Config config) {
        this.config = config;
    }

    /**
     * Selects the tab of the screen. When the selection moves to another tab screen whose
     * interstitial has not been shown yet, an interstitial is requested for it.
     */
    public void onSelectedScreenChanged(String screenId) {
        // The id is stored before any check, so a screen chosen before its tab exists is selected
        // by onRessortTabsChanged later.
        String previousScreenId = currentScreenId;
        currentScreenId = screenId;
        ResortPagerFragment fragment = (ResortPagerFragment) view;
        // A null id, no adapter yet or an id without a tab selects nothing and requests no ad.
        if (screenId == null || fragment.adapter == null || !fragment.hasTab(screenId))
            return;
        fragment.selectTab(screenId);
        // Example: moving from screen "a" to screen "b", with ads in the config and "b" not in
        // shownInterstitialScreens, requests an ad. The first selection (previous is null),
        // reselecting "b" or an ad-less config does not.
        if (previousScreenId != null && !previousScreenId.contentEquals(screenId) && config != null && config.ads != null
                && !config.ads.isEmpty() && !menuViewModel.shownInterstitialScreens.contains(screenId)) {
            interstitialScreenId = screenId;
            interstitialRessort = screenId;
            fragment.loadInterstitialAd(config, interstitialRessort);
        }
    }

    public void onRessortTabsChanged(ResortTabsData data) {
        ResortPagerFragment fragment = (ResortPagerFragment) view;
        // A config from onMenuConfigChanged takes precedence; the tab data's second element is
        // used only while none has arrived.
        if (config == null)
            config = (Config) data.second;
        fragment.onResortsLoaded(data);
        fragment.progressLayout.setVisibility(View.GONE);
        // Reselects a screen that onSelectedScreenChanged remembered before these tabs existed.
        if (currentScreenId != null && fragment.hasTab(currentScreenId))
            fragment.selectTab(currentScreenId);
        // Until the tooltip is dismissed, every tab load sets the data's third element as the
        // message, which reaches onTooltipMessageChanged through the observer.
        if (!preferences.getBooleanSynchronously(TOOLTIP_DONE))
            menuViewModel.tooltipMessage.setValue((String) data.third);
    }

    /** A message shows the tooltip; the empty message dismisses it for good. */
    public void onTooltipMessageChanged(String message) {
        ResortPagerFragment fragment = (ResortPagerFragment) view;
        // Null and empty both hide the tooltip, but only the empty string stores the done flag. A
        // null message therefore hides it without stopping later tab loads from showing it again.
        boolean show = message != null && !message.isEmpty();
        int visibility = show ? View.VISIBLE : View.GONE;
        fragment.tooltipCircle.setVisibility(visibility);
        fragment.tooltipOverlay.setVisibility(visibility);
        fragment.tooltipLabel.setVisibility(visibility);
        if ("".equals(message))
            preferences.putBooleanSynchronously(TOOLTIP_DONE, true);
    }
}
