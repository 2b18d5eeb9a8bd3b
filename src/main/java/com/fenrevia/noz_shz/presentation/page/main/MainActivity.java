/*
 * Hosts the app's main screen: a bottom navigation bar, a side drawer, an overlay container for
 * full-view screens, and an audio player widget. Navigation is built only after the config stream
 * from the presenter's use case delivers a config. The config is loaded on the IO scheduler and
 * delivered on the main scheduler, and setupNavigation then fills the bottom menu and the drawer
 * from it. A process-wide lifecycle observer records when the app goes to the background, and on
 * return it decides whether to refresh the ressorts. Local broadcast receivers and Rx
 * subscriptions are created in onCreate and released in onDestroy. The audio widget is attached at
 * most once per instance, by onResume or by a delayed call from onCreate, whichever runs first.
 */
package com.fenrevia.noz_shz.presentation.page.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.data.app.model.audio.playlist.PlaylistItem;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuMetaLink;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuRessort;
import com.fenrevia.noz_shz.data.app.model.config.MenuBottom;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;
import com.fenrevia.noz_shz.data.app.repository.audio.AudioRepository;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.presentation.lib.base.BaseActivity;
import com.fenrevia.noz_shz.plenigo.AuthViewModel;
import com.fenrevia.noz_shz.presentation.page.audioplayer.widget.AudioPlayerWidget;
import com.fenrevia.noz_shz.presentation.page.epaper.EPaperFragment;
import com.fenrevia.noz_shz.presentation.page.inbox.InboxExtensionFragment;
import com.fenrevia.noz_shz.presentation.page.optout.OptOutFragment;
import com.fenrevia.noz_shz.presentation.page.paywall.purchase.PurchaseFragment;
import com.fenrevia.noz_shz.presentation.page.paywall.screen1.Screen1Fragment;
import com.fenrevia.noz_shz.presentation.page.quickmenu.QuickmenuCustomizeFragment;
import com.fenrevia.noz_shz.presentation.page.resortpager.AmpRequestReceiver;
import com.fenrevia.noz_shz.presentation.page.resortpager.ArticleActivityClosedReceiver;
import com.fenrevia.noz_shz.presentation.page.resortpager.ResortPagerFragment;
import com.fenrevia.noz_shz.presentation.page.settings.audio.AudioSettingsFragment;
import com.fenrevia.noz_shz.presentation.page.settings.imagesize.ImageSizeFragment;
import com.fenrevia.noz_shz.presentation.page.settings.systeminfo.SysteminfoFragment;
import com.fenrevia.noz_shz.presentation.page.singleressort.SingleRessortFragment;

import audioplayer.ActivityPropertyListener;
import audioplayer.AudioPlayer;
import audiowidget.AudioPlayerWidgetPresenter;
import audiowidget.AudioPlayerWidgetView;
import audiowidget.PlaylistUpdateReceiver;

import common.ConfigHelper;

import de.noz.newsapp.R;

import event.ViewClickEvent;

import feature.FeatureFlags;

import fragment.FullViewFragment;

import id.Ressort;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import logging.ErrorReporter;

import mainscreen.MainPresenter;
import mainscreen.MainView;

import navigation.Navigator;

import pager.RessortPagerController;

import time.TimeUtils;

import util.DimensionUtils;

import viewmodel.MenuViewModel;
import viewmodel.RessortViewModel;

/**
 * The activity is also its own navigation-item, click and drawer listener, and the view of
 * MainPresenter; onCreate and onResume register it in those roles.
 */
public class MainActivity extends BaseActivity implements LifecycleObserver,
    AudioPlayerWidgetView,
    BottomNavigationView.OnNavigationItemSelectedListener,
    MainView, View.OnClickListener, DrawerLayout.DrawerListener
{
    /** The screens that bottom menu and settings entries open, by entry id. */
    private static final Map<String, Class<? extends Fragment>> SCREENS = new HashMap<>();

    /**
     * Keys must match the ids in the config's bottom menu and settings entries; screen() checks
     * these keys before it looks for a ressort with that id.
     */
    static
    {
        // Only the "home" entry is hosted in mainFragmentContainer; onNavigationItemSelected shows
        // every other entry in bnFragmentsContainer.
        SCREENS.put("home", ResortPagerFragment.class);
        SCREENS.put("epaper", EPaperFragment.class);
        SCREENS.put("inbox", InboxExtensionFragment.class);
        SCREENS.put("quickMenu", QuickmenuCustomizeFragment.class);
        SCREENS.put("paywall", Screen1Fragment.class);
        SCREENS.put("purchase", PurchaseFragment.class);
        SCREENS.put("tracking", OptOutFragment.class);
        SCREENS.put("audio", AudioSettingsFragment.class);
        SCREENS.put("imageSize", ImageSizeFragment.class);
        SCREENS.put("systemInfo", SysteminfoFragment.class);
    }

    /**
     * Created in onCreate with this activity as its view; its config field stays unset until the
     * config subscription delivers a value, and screen, getBottomMenu and onNavigationItemSelected
     * all read it.
     */
    public MainPresenter presenter;

    /**
     * Holds the bottom margin of bnFragmentsContainer as read from the layout, so
     * applyBottomMargin(true) can restore it after it has been set to zero.
     */
    public int defaultBottomMargin = 0; //use the default; overwrite in onCreate

    public FrameLayout mainFragmentContainer;
    public FrameLayout bottomNavFragmentsContainer;
    /**
     * Kept so that onDestroy removes the same listener instance that onCreate added.
     */
    public ActivityPropertyListener propertyListener;

    public BottomNavigationView bottomNavigationView;

    public View overlay;
    public View actionbarOverlay;
    public View hhIcon;
    public TextView headerTitle;
    public ImageView pushSettingsIcon;
    public View actionbarLogo;
    public DrawerLayout drawerLayout;
    public FrameLayout drawerContainer;

    public View pagerTooltipCircle;
    public View pagerTooltipOverlay;
    public View pagerTooltipLabel;
    public TextView tooltipInfoText;
    public boolean showTooltipFlag;

    public RelativeLayout ressortTooltip;
    public RelativeLayout divider1Layout;
    public RelativeLayout divider2Layout;
    public RelativeLayout divider3Layout;
    public RelativeLayout divider4Layout;
    public View divider1Border;
    public View divider2Border;
    public View divider3Border;
    public LinearLayout dividerContainer;

    public BroadcastReceiver refreshConfigReceiver;
    public AmpRequestReceiver ampRequestReceiver;
    public ArticleActivityClosedReceiver articleClosedReceiver;
    public RessortViewModel ressortViewModel;
    public AuthViewModel authViewModel;
    /**
     * Set by the process ON_CREATE event and cleared by the next ON_START, which then does a full
     * refresh instead of the time-based check.
     */
    public boolean needsFullRefresh = false;
    /**
     * Seconds from TimeUtils.currentTimeSeconds, recorded on the process ON_STOP event; zero means
     * no stop has been recorded, so onAppForeground skips the elapsed-time check.
     */
    public long backgroundTimestamp;

    /**
     * The refresh_config receiver fetches the config only while this is true; the process
     * lifecycle callbacks toggle it.
     */
    public boolean isStarted = true;
    public Navigator navigationHelper;

    public FrameLayout audioPlayerContainer;
    /**
     * Stops setupAudioPlayer from attaching the widget twice, because both onResume and the
     * delayed call from onCreate invoke it.
     */
    public boolean audioWidgetAttached = false;
    public AudioPlayerWidget audioPlayerWidget;
    public ConfigResortUseCase configResortUseCase;
    public SubscribeComponent subscribeComponent;
    public Ressort ressort;
    public RessortPagerController ressortPagerController;

    public MenuItem firstMenuItem;
    public MenuItem secondMenuItem;
    public MenuItem thirdMenuItem;
    /**
     * Set by setupNavigation to the bottom item whose config id is "home";
     * onNavigationItemSelected finds the home tab by comparing against this reference.
     */
    public MenuItem homeMenuItem;
    public MenuItem fifthMenuItem;
    public MenuItem sixthMenuItem;
    public MenuItem seventhMenuItem;
    public boolean isSetUp;

    @Override
    public final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Replaces what getIntent returns; without this call getIntent would keep returning the
        // intent that first started the activity.
        setIntent(intent);
        // ViewModelProvider scoped to this activity returns the same instance held in the
        // ressortViewModel field.
        RessortViewModel ressortViewModel = new ViewModelProvider(this).get(RessortViewModel.class);
        // Resetting the pending ressort lets the code that watches it act on the new intent.
        ressortViewModel.pendingRessort.setValue(""); //intent could contain an ressort which needs an update!
    }

    /**
     * Required by MainView; nothing happens on this activity when the presenter becomes ready.
     */
    @Override
    public final void onPresenterReady()
    {

    }

    @Override
    public final void onPresenterDetached()
    {

    }

    /**
     * Visibility rules: playing and not dismissed shows the widget; paused with an item set, not
     * dismissed and player not stopped also shows it; a stopped player or a missing audio feature
     * hides it. Any other case leaves visibility as it was. For example, a dismissed widget with a
     * running player matches none of the branches and keeps its current visibility.
     */
    @Override
    public final void updateAudioPlayerWidget()
    {
        if(audioPlayerWidget != null)
        {
            AudioPlayer player = AudioPlayer.instance;
            if(audioPlayerWidget.state.isPlaying() && !audioPlayerWidget.dismissed)
            {
                audioPlayerWidget.setVisible(true);
            }
            else if(!audioPlayerWidget.state.isPlaying() && audioPlayerWidget.state.getItem() != null && !audioPlayerWidget.dismissed && !player.isStopped())
            {
                //an item has been set previously!
                audioPlayerWidget.setVisible(true);
            }
            else if(player.isStopped() || !AudioRepository.HAS_AUDIO_FEATURE)
            {
                audioPlayerWidget.setVisible(false);
            }

            // The title always follows the player's current item, even when the widget is hidden;
            // with no item it is cleared.
            PlaylistItem playlistItem = player.currentItem;
            if(playlistItem != null)
            {
                audioPlayerWidget.titleView.setText(playlistItem.articleMetaData.title);
            }
            else
            {
                audioPlayerWidget.titleView.setText("");
            }
        }
    }

    @Override
    public final void onBackPressed()
    {
        // Back handling runs in a fixed order: close an open drawer, else remove the top full-view
        // screen, else use the default back behaviour (which can leave the activity).
        if(drawerLayout != null && drawerLayout.isDrawerOpen(drawerContainer))
        {
            closeDrawer();
        }
        else
        {
            FragmentManager fm = getSupportFragmentManager();
            // When several full-view screens were added to this container, findFragmentById
            // returns the one added most recently, so back removes them from newest to oldest.
            Fragment fr = fm.findFragmentById(R.id.fullview_fragment_container);

            if(fr != null)
            {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(fr);
                // Unlike commit, commitAllowingStateLoss does not throw if the activity state has
                // already been saved; the removal is then not kept in the saved state.
                transaction.commitAllowingStateLoss();

                // Rechecks the audio widget half a second later on the main looper, after the
                // removal has been applied.
                new Handler(Looper.getMainLooper()).postDelayed(() -> updateAudioPlayerWidget(), 500);
            }
            else
            {
                super.onBackPressed();
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; tablets can rotate, and onConfigurationChanged adjusts
        // the divider row for them.
        if (!DimensionUtils.isTablet())
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_main);
        navigationHelper = new Navigator();

        ThreadingModule threadingModule = App.instance.getComponent().getThreadingModule();
        ConfigResortUseCase presenterUseCase = App.instance.getComponent().getConfigResortUseCase();
        // The presenter gets its threading, config and preferences modules from the app component
        // and is linked to this activity as its view.
        presenter = new MainPresenter(threadingModule, presenterUseCase, App.instance.getComponent().getSharedPreferencesModule());
        presenter.view = this;
        // Loads the config on the IO scheduler and handles it on the main scheduler, because
        // setupNavigation changes views. The subscription lives in presenter.disposables and is
        // disposed in onDestroy. An error is only printed, which leaves the bottom menu and drawer
        // empty.
        presenter.disposables.add(presenterUseCase.getConfig().subscribeOn(threadingModule.getIoScheduler())
                .observeOn(threadingModule.getMainScheduler()).subscribe(config ->
                {
                    presenter.config = config;
                    setupNavigation(config);
                }, Throwable::printStackTrace));

        overlay = findViewById(R.id.overlay);
        actionbarOverlay = findViewById(R.id.actionbar_overlay);
        hhIcon = findViewById(R.id.hh_icon);
        headerTitle = findViewById(R.id.header_title);
        pushSettingsIcon = findViewById(R.id.pushSettingsIcon);
        actionbarLogo = findViewById(R.id.actionbar_logo);
        drawerLayout = findViewById(R.id.drawer_layout);
        ressortTooltip = findViewById(R.id.ressort_tool_tip);
        pagerTooltipCircle = findViewById(R.id.pager_tooltip_circle);
        pagerTooltipOverlay = findViewById(R.id.pager_tooltip_overlay);
        pagerTooltipLabel = findViewById(R.id.pager_tooltip_label);
        tooltipInfoText = findViewById(R.id.tooltip_infotext);
        pushSettingsIcon.setOnClickListener((v)->
        {
            navigationHelper.navigateToPushSettings(this);
        });
        drawerContainer = findViewById(R.id.drawer_container);
        // An ARGB colour: the 0x99 alpha byte makes the drawer's scrim a partly transparent black.
        drawerLayout.setScrimColor(0x99000000);

        mainFragmentContainer = findViewById(R.id.mainFragmentContainer);
        bottomNavFragmentsContainer = findViewById(R.id.bnFragmentsContainer);

        LinearLayout bnl = findViewById(R.id.bottom_navigation);
        // The bottom navigation view is nested in the bottom_navigation layout, so it is looked up
        // within that layout.
        bottomNavigationView = bnl.findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        // The cast succeeds only when the container's parent is a CoordinatorLayout; any exception
        // here leaves the stored margin at zero.
        try
        {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomNavFragmentsContainer.getLayoutParams();
            defaultBottomMargin = params.bottomMargin;
        }
        catch (Exception e)
        {
            defaultBottomMargin = 0;
        }

        divider1Layout = findViewById(R.id.divider1);
        divider2Layout = findViewById(R.id.divider2);
        divider3Layout = findViewById(R.id.divider3);
        divider4Layout = findViewById(R.id.divider4);
        divider1Border = findViewById(R.id.divider1_border);
        divider2Border = findViewById(R.id.divider2_border);
        divider3Border = findViewById(R.id.divider3_border);
        dividerContainer = findViewById(R.id.dividerContainer);

        isSetUp = false;
        audioWidgetAttached = false;
        authViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        ressortViewModel = new ViewModelProvider(this).get(RessortViewModel.class);

        // Observes the whole process, not only this activity. A newly added observer first
        // receives the events up to the process's current state, so onAppCreated runs for each new
        // instance and sets needsFullRefresh.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The listener is stored in the field in the same expression so onDestroy can remove it.
        ressortViewModel.propertyChangeSupport.addPropertyChangeListener(propertyListener = new ActivityPropertyListener(this, 2));

        this.configResortUseCase = App.instance.getComponent().getConfigResortUseCase();
        this.subscribeComponent = new SubscribeComponent();

        refreshConfigReceiver = new BroadcastReceiver()
        {
            @Override
            public final void onReceive(Context context, Intent intent)
            {
                if (isStarted)
                {
                    // The fetched config is ignored here; the subscription is held by
                    // subscribeComponent and disposed in onDestroy.
                    subscribeComponent.subscribeT(configResortUseCase.fetchConfig(), config -> {});
                }
            }
        };
        // Each of the three local receivers registered in this method is unregistered in
        // onDestroy.
        App.instance.registerLocalReceiver(refreshConfigReceiver, new IntentFilter("refresh_config"));

        ampRequestReceiver = new AmpRequestReceiver(ressortViewModel);
        App.instance.registerLocalReceiver(ampRequestReceiver, new IntentFilter("extern_paywall_request"));

        articleClosedReceiver = new ArticleActivityClosedReceiver(ressortViewModel);
        App.instance.registerLocalReceiver(articleClosedReceiver, new IntentFilter("article_activity_closed"));

        // A Handler built without a looper uses the current thread's looper, here the main thread.
        // After five seconds this attaches the widget unless onResume already did; the
        // audioWidgetAttached flag turns the later call into a no-op.
        new Handler().postDelayed(() -> setupAudioPlayer(), 5_000); //delayed audio player setup
    }

    @Override
    public final void onDestroy()
    {
        // Clearing the view first means onClick, which checks presenter.view for null, ignores
        // clicks from then on.
        presenter.view = null;
        presenter.disposables.dispose();
        subscribeComponent.dispose();

        ressortViewModel.propertyChangeSupport.removePropertyChangeListener(propertyListener);

        if (AudioRepository.HAS_AUDIO_FEATURE)
        {
            if(audioPlayerWidget != null)
            {
                AudioPlayerWidgetPresenter widgetPresenter = audioPlayerWidget.getPresenter();
                long timestamp = TimeUtils.currentTimeSeconds();
                // The time is written synchronously in seconds, so it is stored before the widget
                // presenter's resources are released below.
                App.instance.getComponent().getSharedPreferencesModule().putLongSynchronously("app_goes_background_timestamp", timestamp);
                widgetPresenter.disposables.dispose();
                // A disposed CompositeDisposable disposes anything added to it afterwards, which
                // is why setupAudioPlayer always creates a new one rather than reusing this one.
                widgetPresenter.disposables = null;
                PlaylistUpdateReceiver playlistReceiver = widgetPresenter.playlistReceiver;
                // The receiver exists only if setupAudioPlayer ran; the field is nulled so it is
                // not unregistered twice.
                if (playlistReceiver != null)
                {
                    App.instance.unregisterLocalReceiver(playlistReceiver);
                    widgetPresenter.playlistReceiver = null;
                }
            }
        }

        App.instance.unregisterLocalReceiver(refreshConfigReceiver);
        App.instance.unregisterLocalReceiver(articleClosedReceiver);
        App.instance.unregisterLocalReceiver(ampRequestReceiver);

        // The superclass call comes after all subscriptions, listeners and receivers of this
        // activity have been released.
        super.onDestroy();
    }

    /**
     * Can be called from any thread, since the selection is posted to the main looper. The id is a
     * menu item id, which setupNavigation sets to the entry's position in the config's bottom
     * menu. Selecting an item runs onNavigationItemSelected for it.
     */
    public final void selectBottomNavItem(int id)
    {
        //select the item on the main thread
        try
        {
            if(bottomNavigationView != null)
            {
                new Handler(Looper.getMainLooper()).post(() ->
                {
                    bottomNavigationView.setSelectedItemId(id);
                });
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void setupAudioPlayer()
    {
        // Returns early on a second call, so the widget is set up and its receiver registered only
        // once per activity instance.
        if(audioWidgetAttached) return;

        if (AudioRepository.HAS_AUDIO_FEATURE)
        {
            audioWidgetAttached = true;
            audioPlayerContainer = findViewById(R.id.audio_player_widget_container);
            audioPlayerWidget = findViewById(R.id.view_audio_player_widget);
            audioPlayerWidget.setup(this);

            // Published on the App instance so code outside this activity can reach the widget.
            App.instance.audioPlayerWidget = audioPlayerWidget;

            AudioPlayer player = AudioPlayer.instance;
            player.ressortViewModel = ressortViewModel;

            AudioPlayerWidgetPresenter widgetPresenter = audioPlayerWidget.getPresenter();
            // The presenter holds this activity weakly, so the presenter alone does not keep a
            // destroyed activity reachable.
            widgetPresenter.viewReference = new WeakReference<>(this);

            //widget and page listener actions
            widgetPresenter.disposables = new CompositeDisposable();
            // The receiver is stored on the presenter so onDestroy can unregister it and clear the
            // field.
            PlaylistUpdateReceiver playlistReceiver = widgetPresenter.playlistReceiver = new PlaylistUpdateReceiver(this);
            App.instance.registerLocalReceiver(playlistReceiver, new IntentFilter("playlist_updated"));
            // Same threading pattern as the presenter's config load: the config is fetched on IO
            // and handed to onConfigLoaded on the main scheduler, and errors are only printed.
            widgetPresenter.disposables.add(widgetPresenter.configResortUseCase.getConfig()
                    .subscribeOn(widgetPresenter.threadingModule.getIoScheduler())
                    .observeOn(widgetPresenter.threadingModule.getMainScheduler())
                    .subscribe(widgetPresenter::onConfigLoaded, Throwable::printStackTrace));
        }
    }

    public final void resetRessortPager()
    {
        if(this.ressortPagerController != null)
        {
            // The pager is cleared at once, but its reload is posted and runs on a later pass of
            // the main looper.
            this.ressortPagerController.clear();
            new Handler(Looper.getMainLooper()).post(ressortPagerController::reload);
        }
    }

    public final void setHeaderTitle(String title)
    {
        // Switches the header from logo mode to title mode: logo and push-settings icon hidden,
        // title and drawer icon shown.
        headerTitle.setText(title);
        actionbarLogo.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        hhIcon.setVisibility(View.VISIBLE);
        pushSettingsIcon.setVisibility(View.GONE);
    }

    @Override
    public void onDrawerOpened(View drawerView)
    {
        // The tooltip is shown only when the feature flag is on and the preferences call for the
        // "Drawer.Tooltip" key returns true.
        if (FeatureFlags.drawerTooltipEnabled && presenter.preferences.useOneHitFeatureSynchronously("Drawer.Tooltip"))
        {
            // The method reference captures presenter.view now, so the call 800 ms later goes to
            // that view even if the field changes in between.
            new Handler().postDelayed(presenter.view::showDrawerTooltip, 800L);
        }
        RessortViewModel ressortViewModel = new ViewModelProvider(this).get(RessortViewModel.class);
        ressortViewModel.setDrawerClosed(false);
    }

    @Override
    public void onDrawerClosed(View drawerView)
    {
        RessortViewModel ressortViewModel = new ViewModelProvider(this).get(RessortViewModel.class);
        // Clearing the view model's text also empties the drawer's search field, through the
        // observer set up in setupNavigation.
        ressortViewModel.drawerText.setValue("");
        DimensionUtils.hideKeyboard(this, drawerView);
        ressortViewModel.setDrawerClosed(true);
    }

    /**
     * Handles only the drawer icon (toggle the drawer) and the pager tooltip label (hide the
     * tooltip and store that it is done). The actionbar logo is registered in onResume as well,
     * but its id matches neither branch, so its clicks do nothing here.
     */
    @Override
    public void onClick(View view)
    {
        if (presenter != null)
        {
            ViewClickEvent clickEvent = new ViewClickEvent(view.getId(), view.getTag());
            MainView mainView = presenter.view;
            if (mainView != null)
            {
                int viewId = clickEvent.viewId;
                if (viewId == R.id.hh_icon)
                {
                    ((MainActivity) mainView).toggleDrawer();
                }
                else if (viewId == R.id.pager_tooltip_label)
                {
                    ((MainActivity) mainView).ressortTooltip.setVisibility(View.GONE);
                    presenter.preferences.putBooleanSynchronously("RessortPager.Tooltip.Done", true);
                }
            }
        }
    }

    public final MenuBottom getBottomMenu()
    {
        // Passes the fixed value 2 where onNavigationItemSelected passes a menu item id, which
        // setupNavigation makes equal to the entry's position in the config's bottom menu.
        return MainPresenter.findBottomMenu(presenter.config, 2);
    }

    /**
     * Builds the bottom navigation from the config's bottom menu (an item's id is its position) and
     * the drawer from its ressorts, settings entries and meta links, then selects the home item.
     */
    public final void setupNavigation(Config config)
    {
        // Publishes the config so observers of MenuViewModel get the same config that the menus
        // are built from.
        new ViewModelProvider(this).get(MenuViewModel.class).menuConfig.setValue(config);
        Menu menu = bottomNavigationView.getMenu();
        // Clearing first lets a repeated config emission rebuild the menu instead of adding
        // duplicate items.
        menu.clear();
        // Entries beyond the bottom view's maximum item count are left out.
        for (int i = 0; i < config.bottomMenu.size() && i < bottomNavigationView.getMaxItemCount(); i++)
        {
            // Item id and order are both the index i, which is how onNavigationItemSelected maps
            // an item back to its config entry.
            MenuItem item = menu.add(Menu.NONE, i, i, config.bottomMenu.get(i).title);
            // homeMenuItem is only reassigned when an entry has the id "home"; otherwise it keeps
            // its previous value, which is null before the first build.
            if ("home".equals(config.bottomMenu.get(i).id))
            {
                homeMenuItem = item;
            }
        }

        LinearLayout drawerList = findViewById(R.id.drawer_list);
        // Old drawer entries are removed so a rebuild does not duplicate them.
        drawerList.removeAllViews();
        for (ConfigMenuRessort entry : config.menuRessorts)
        {
            // Each click creates a new ressort fragment, added to the full-view container under
            // the ressort's id as tag.
            addDrawerEntry(drawerList, entry.title, () -> showFullViewFragment(SingleRessortFragment.newInstance(entry), entry.id));
        }
        for (ConfigMenuMetaLink entry : config.menuSettings)
        {
            // The entry id goes through screen(), so it must be a key of SCREENS or the id of a
            // config ressort.
            addDrawerEntry(drawerList, entry.title, () -> showFullViewFragment((FullViewFragment) screen(entry.id), entry.id));
        }
        for (ConfigMenuMetaLink entry : config.metaLinks)
        {
            // Meta links open no fragment here; a property change on MenuViewModel carries the
            // link's url and title to its listeners. With a null old value and a non-null bundle,
            // PropertyChangeSupport delivers the event.
            addDrawerEntry(drawerList, entry.title, () ->
            {
                Bundle bundle = new Bundle();
                bundle.putString("arg_url", entry.url);
                bundle.putString("arg_title", entry.title);
                new ViewModelProvider(this).get(MenuViewModel.class).propertyChangeSupport
                        .firePropertyChange("pcsOpenUrlFragmentAction", null, bundle);
            });
        }
        EditText drawerSearch = findViewById(R.id.drawer_search);
        // The contentEquals check avoids calling setText when the field already shows the value,
        // which would otherwise reset the text and the cursor.
        ressortViewModel.drawerText.observe(this, text ->
        {
            if (!text.contentEquals(drawerSearch.getText()))
            {
                drawerSearch.setText(text);
            }
        });
        // The search action opens the search results for the term in the drawer's text.
        drawerSearch.setOnEditorActionListener((v, actionId, event) ->
        {
            ressortViewModel.drawerText.setValue(v.getText().toString());
            presenter.preferences.putStringSynchronously("search_term_key", ressortViewModel.drawerText.getValue());
            closeDrawer();
            ConfigMenuRessort search = new ConfigMenuRessort();
            search.id = search.url = search.trackingName = "suche";
            search.title = "Suche: ";
            showFullViewFragment(SingleRessortFragment.newInstance(search), "suche");
            return true;
        });

        // Selecting the home item runs onNavigationItemSelected, which adds the home screen to the
        // main container.
        if (homeMenuItem != null)
        {
            bottomNavigationView.setSelectedItemId(homeMenuItem.getItemId());
        }
    }

    /**
     * Each drawer entry is a plain TextView with 16 dp padding, converted to pixels, on every
     * side; a click closes the drawer before running the entry's action.
     */
    private void addDrawerEntry(LinearLayout drawerList, String title, Runnable action)
    {
        TextView entry = new TextView(this);
        int padding = DimensionUtils.dpToPx(16f);
        entry.setPadding(padding, padding, padding, padding);
        entry.setText(title);
        entry.setOnClickListener(v ->
        {
            closeDrawer();
            action.run();
        });
        drawerList.addView(entry);
    }

    /** The screen of a bottom menu or settings entry id; another id of a config ressort opens that ressort. */
    public final Fragment screen(String id)
    {
        // SCREENS is checked first, so a ressort whose id equals a key opens the mapped screen.
        // For example, "epaper" gives a new EPaperFragment, built through its no-argument
        // constructor.
        if (SCREENS.containsKey(id))
        {
            return Fragment.instantiate(this, SCREENS.get(id).getName());
        }
        ConfigMenuRessort ressort = ConfigHelper.findRessort(id, presenter.config.menuRessorts);
        // An id found in neither SCREENS nor the config's ressorts gives null.
        return ressort == null ? null : SingleRessortFragment.newInstance(ressort);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // The item id is the entry's index in the config's bottom menu, so it gives back the
        // config entry and its id string.
        String id = MainPresenter.findBottomMenu(presenter.config, item.getItemId()).id;
        new ViewModelProvider(this).get(MenuViewModel.class).selectedScreen.setValue(id);
        if (item == homeMenuItem)
        {
            bottomNavFragmentsContainer.setVisibility(View.GONE);
            mainFragmentContainer.setVisibility(View.VISIBLE);
            // The home screen is added only once, tagged with its id; later home selections only
            // switch the containers' visibility, so the existing home fragment and its state are
            // kept.
            if (getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer) == null)
            {
                getSupportFragmentManager().beginTransaction().add(R.id.mainFragmentContainer, screen(id), id).commit();
            }
        }
        else
        {
            showBottomNavFragment(screen(id));
        }
        // Returning true lets the bottom view mark the item as selected.
        return true;
    }

    @Override
    public void showDrawerTooltip()
    {
        ressortTooltip.setVisibility(View.VISIBLE);
    }

    public final void closeDrawer()
    {
        drawerLayout.closeDrawers();
    }

    public final void toggleDrawer()
    {
        // Opens or closes the drawer depending on its state; opening is animated.
        if (drawerLayout.isDrawerOpen(drawerContainer))
        {
            closeDrawer();
        }
        else
        {
            drawerLayout.openDrawer(drawerContainer, true);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Only tablets change the divider row. INVISIBLE in landscape hides it but keeps its
        // space. Orientations other than landscape or portrait leave it as it is.
        if (DimensionUtils.isTablet())
        {
            if (dividerContainer != null)
            {
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
                {
                    dividerContainer.setVisibility(View.INVISIBLE);
                }
                else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
                {
                    dividerContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    public final void showFullViewFragment(FullViewFragment ressortFragment, String tag)
    {
        // The true argument sets the audio container's bottom margin to zero, not to the 60 dp
        // margin.
        applyAudioPlayerMargin(true);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Enter and exit slide animations are set; the two zeros mean no animations when the
        // transaction is popped.
        transaction.setCustomAnimations(R.anim.slide_in_bottom_up, R.anim.slide_out_top_down, 0, 0);
        // add, not replace, so full-view screens stack in the container and back removes them one
        // at a time.
        transaction.add(R.id.fullview_fragment_container, ressortFragment, tag);
        transaction.commit();
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Attaches the audio widget at once if the five-second delay from onCreate has not yet
        // done so.
        setupAudioPlayer();

        // setDrawerListener replaces any drawer listener set before. The drawer listener stays set
        // in onPause; only the click listeners are removed there.
        drawerLayout.setDrawerListener(this);
        hhIcon.setOnClickListener(this);
        actionbarLogo.setOnClickListener(this);
        pagerTooltipLabel.setOnClickListener(this);
    }

    @Override
    public final void onPause()
    {
        // Clicks between onPause and the next onResume are ignored, because onResume sets these
        // listeners again.
        hhIcon.setOnClickListener(null);
        actionbarLogo.setOnClickListener(null);
        pagerTooltipLabel.setOnClickListener(null);
        super.onPause();
    }

    /**
     * Refreshes the content when the app comes back to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground()
    {
        isStarted = true;

        // A full refresh from any data source takes precedence; the elapsed-time check runs only
        // when no full refresh is pending.
        if (needsFullRefresh)
        {
            needsFullRefresh = false;
            authViewModel.loginWindow.close(); //close the window
            ressortViewModel.refresh(DataSourceStrategy.ANY);
        }
        else if (backgroundTimestamp > 0)
        {
            Config config = ressortViewModel.config;
            if (config != null)
            {
                // refreshToHome is in minutes. For example, "30" gives 1800 seconds: a return
                // after 1900 seconds away triggers the refresh, while a return after 1000 seconds
                // does nothing.
                long expiryTimeFromConfig = Long.parseLong(config.refreshToHome) * 60L; //convert refreshToHome to seconds
                long currentTimeStamp = TimeUtils.currentTimeSeconds();

                long expiredTimeFrame = currentTimeStamp - backgroundTimestamp;
                if (expiredTimeFrame >= expiryTimeFromConfig)
                {
                    authViewModel.loginWindow.close();  //close the window

                    // After a long absence the data is reloaded from the cloud only, and the
                    // loading flag is set.
                    ressortViewModel.refresh(DataSourceStrategy.CLOUD_ONLY);
                    ressortViewModel.showLoading = true; //show loading dialog

                    if (homeMenuItem != null && bottomNavigationView != null)
                    {
                        // Selecting home runs onNavigationItemSelected, which brings the main
                        // container back into view.
                        bottomNavigationView.setSelectedItemId(homeMenuItem.getItemId()); //trigger the click
                    }

                    try
                    {
                        ressortViewModel.selectedRessort();
                    }
                    catch (Exception e)
                    {
                        ErrorReporter.report(e); //keep it. sometimes the ressort is not selected and selectedRessort(); cannot be invoked.
                    }
                }
            }
        }
    }

    /**
     * Remembers when the app went to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground()
    {
        // Stops config fetches from the refresh_config receiver until the app starts again.
        isStarted = false;
        backgroundTimestamp = TimeUtils.currentTimeSeconds();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAppCreated()
    {
        // Consumed by onAppForeground, which follows ON_CREATE and clears the flag.
        needsFullRefresh = true;
    }

    /**
     * only refresh an opened ressort
     */
    public final void refreshRessort()
    {
        if (ressortViewModel != null)
        {
            // The ressort's id is sent as the new value of the refresh-and-scroll action. With a
            // null old value, PropertyChangeSupport delivers the event even when the id is null.
            String ressortId = ressort.id;
            ressortViewModel.propertyChangeSupport.firePropertyChange("pcsRefreshRessortAndScrollTopAction", null, ressortId);
        }
    }

    public final void showBottomNavFragment(Fragment fragment)
    {
        // Only one of the two containers is visible at a time. The fragment is tagged by its
        // class's simple name. Its container lies below the header, so the header is shown.
        expandAppBar();
        bottomNavFragmentsContainer.setVisibility(View.VISIBLE);
        mainFragmentContainer.setVisibility(View.GONE);

        FragmentManager cfm = getSupportFragmentManager();
        FragmentTransaction transaction = cfm.beginTransaction();
        // replace removes the previous bottom-nav screen, and screen() builds a new instance each
        // time, so switching tabs recreates the screen.
        transaction.replace(R.id.bnFragmentsContainer, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }

    public final void expandAppBar()
    {
        // If the layout has no app_bar view, nothing happens; otherwise the app bar expands with
        // an animation.
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        if (appBarLayout != null)
        {
            appBarLayout.setExpanded(true, true);
        }
    }

    /**
     * True restores the margin read in onCreate, false sets it to zero. Calling setLayoutParams
     * makes the view lay itself out again; if anything throws, the margin is left as it was.
     */
    public final void applyBottomMargin(boolean apply)
    {
        try
        {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomNavFragmentsContainer.getLayoutParams();
            if(apply)
            {
                params.bottomMargin = defaultBottomMargin;
            }
            else
            {
                params.bottomMargin = 0;
            }

            bottomNavFragmentsContainer.setLayoutParams(params);
        }
        catch (Exception e) {}
    }

    /**
     * The flag works the opposite way to applyBottomMargin: true removes the margin, false sets
     * the fixed 60 dp. Nothing happens before setupAudioPlayer has found the container.
     */
    public final void applyAudioPlayerMargin(boolean apply)
    {
        if(audioPlayerContainer != null)
        {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) audioPlayerContainer.getLayoutParams();
            if(apply)
            {
                params.bottomMargin = 0;
            }
            else
            {
                //fixed bottom margin for the audio player container
                params.bottomMargin = DimensionUtils.dpToPx(60f);
            }

            audioPlayerContainer.setLayoutParams(params);
        }
    }
}
