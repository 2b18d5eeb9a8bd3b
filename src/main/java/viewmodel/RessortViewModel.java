/*
 * Keeps the ressort config and the ressort pager's tabs for one activity. refresh loads the config
 * from the given data source on the io scheduler, stores it on the main thread and then calls
 * loadRessortTabs. loadRessortTabs fetches the config again with DataSourceStrategy.ANY, filters
 * its ressorts by the stored quick-menu choice and publishes the result in ressortTabs. Failures
 * only reach ErrorLogger.LOG_ERROR and leave the previous config and tabs in place.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuRessort;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;
import com.fenrevia.noz_shz.presentation.page.quickmenu.QuickmenuController;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import io.reactivex.disposables.CompositeDisposable;
import logging.ErrorLogger;
import model.ResortTabsData;
import ressort.RessortTab;

/** Activity-scoped state of the ressorts: the config, the current ressort, the drawer. */
public class RessortViewModel extends ViewModel
{
    public final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    public final MutableLiveData<String> pendingRessort = new MutableLiveData<>();
    public final MutableLiveData<String> drawerText = new MutableLiveData<>();
    public final MutableLiveData<String> currentRessort = new MutableLiveData<>();
    public final Stack<String> ressortStack = new Stack<>();
    public Config config;
    public boolean showLoading;
    public boolean drawerClosed = true;
    private final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<ResortTabsData> ressortTabs = new MutableLiveData<>();
    private final CompositeDisposable tabLoads = new CompositeDisposable();

    public void setDrawerClosed(boolean drawerClosed)
    {
        // Only stores the flag; unlike the setters in MenuViewModel, it fires nothing through
        // propertyChangeSupport.
        this.drawerClosed = drawerClosed;
    }

    /** Loads the config from the given source, keeps it and rebuilds the ressort tabs from it. */
    public void refresh(DataSourceStrategy strategy)
    {
        ThreadingModule threading = App.instance.component.getThreadingModule();
        disposables.add(App.instance.component.getConfigResortUseCase().getConfig(strategy)
                .subscribeOn(threading.getIoScheduler())
                .observeOn(threading.getMainScheduler())
                .subscribe(loaded ->
                {
                    config = loaded;
                    showLoading = false;
                    loadRessortTabs();
                }, ErrorLogger.LOG_ERROR));
    }

    /**
     * Builds the ressort pager's tabs from the config's ressorts, only those of the quick menu when a
     * choice is stored; the first tab's title is the name of the current screen.
     */
    public void loadRessortTabs()
    {
        ThreadingModule threading = App.instance.component.getThreadingModule();
        tabLoads.add(App.instance.component.getConfigResortUseCase().getConfig(DataSourceStrategy.ANY)
                .map(loaded ->
                {
                    // This runs inside map, before observeOn, so the preference is read on the
                    // thread that emits the config, not on the main thread.
                    String chosen = App.instance.component.getSharedPreferencesModule().getStringSynchronously(QuickmenuController.PREF_QUICKMENU_RESSORTS);
                    // When no choice is stored the result is null, and every ressort is kept.
                    // Otherwise the value is split on commas without trimming, so a stored
                    // "home,lokales,ticker" gives three ids, each matched exactly against ressort
                    // ids.
                    List<String> chosenIds = chosen == null ? null : Arrays.asList(chosen.split(","));
                    List<RessortTab> tabs = new ArrayList<>();
                    // Tabs keep the config's ressort order, not the order of the stored ids, and
                    // stored ids that name no ressort are ignored.
                    for (ConfigMenuRessort ressort : loaded.menuRessorts)
                    {
                        if (chosenIds == null || chosenIds.contains(ressort.id))
                        {
                            tabs.add(new RessortTab(ressort.id, ressort.title, ressort.url, ressort.trackingName));
                        }
                    }
                    // An empty result, as when no stored id matches, still publishes data, with
                    // null as the first-tab title.
                    return new ResortTabsData(tabs, loaded, tabs.isEmpty() ? null : tabs.get(0).title);
                })
                .subscribeOn(threading.getIoScheduler())
                .observeOn(threading.getMainScheduler())
                .subscribe(ressortTabs::setValue, ErrorLogger.LOG_ERROR));
    }

    /** Ends the tab loads still running. */
    public void release()
    {
        // clear, unlike dispose, leaves tabLoads usable, so loadRessortTabs can add new loads
        // afterwards. A config load started by refresh keeps running and calls loadRessortTabs
        // again if it succeeds.
        tabLoads.clear();
    }

    public void selectRessort(String id, boolean notify)
    {
        currentRessort.setValue(id);
    }

    /** Selects the current ressort again; throws when none is selected. */
    public void selectedRessort()
    {
        String id = currentRessort.getValue();
        if (id == null)
        {
            throw new IllegalStateException("no ressort selected");
        }
        // LiveData dispatches every setValue even when the value is unchanged, so this notifies
        // observers of currentRessort again with the same id.
        selectRessort(id, false);
    }

    @Override
    protected void onCleared()
    {
        // Once these composites are disposed, any disposable added to them later is disposed at
        // once, so loads started after the model is cleared never deliver.
        disposables.dispose();
        tabLoads.dispose();
    }
}
