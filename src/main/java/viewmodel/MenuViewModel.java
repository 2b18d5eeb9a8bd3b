/*
 * Holds menu state shared by the screens of one activity. The LiveData fields carry values that
 * observers watch, while the two customize flags report their changes through
 * propertyChangeSupport. Used storage is computed on demand: each CalculateUsedStorage event on
 * the app event bus reads the audio repository's figure and posts it, formatted, to usedStorage.
 * That subscription starts when the view model is built and ends in onCleared.
 */
package viewmodel;

import android.text.format.Formatter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.eventbus.AppEvent;
import com.fenrevia.noz_shz.data.app.model.config.Config;

import java.beans.PropertyChangeSupport;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.disposables.Disposable;

/** Activity-scoped state of the menus: config, selected screen, tooltip, login state, quick-menu customizer. */
public class MenuViewModel extends ViewModel
{
    public final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    public final MutableLiveData<Config> menuConfig = new MutableLiveData<>();
    public final MutableLiveData<String> selectedScreen = new MutableLiveData<>();
    public final MutableLiveData<String> tooltipMessage = new MutableLiveData<>();
    public final MutableLiveData<String> loginState = new MutableLiveData<>();
    public final MutableLiveData<String> usedStorage = new MutableLiveData<>();
    /** Handles AppEvent.CalculateUsedStorage: the storage used by downloaded audio, formatted into usedStorage. */
    private final Disposable usedStorageCalculation = App.appComponent.getDataModule().getAppEventBus()
            .events(AppEvent.CalculateUsedStorage.class)
            .subscribe(event -> usedStorage.postValue(Formatter.formatShortFileSize(App.instance,
                    App.appComponent.getDataModule().getAudioRepository().getUsedStorage())));
    /**
     * A plain HashSet, not synchronized, that lives as long as the view model and so outlives
     * configuration changes of the activity.
     */
    public final Set<String> shownInterstitialScreens = new HashSet<>();
    public boolean customizeOpen;
    public boolean customizeClosed;

    @Override
    protected void onCleared()
    {
        // Ends the event bus subscription made by the field initializer, so events that come after
        // the activity is gone no longer post into this model.
        usedStorageCalculation.dispose();
    }

    public void setCustomizeOpen(boolean customizeOpen)
    {
        boolean old = this.customizeOpen;
        this.customizeOpen = customizeOpen;
        // The boolean form of firePropertyChange notifies listeners only when old and new values
        // differ, so setting the same value twice sends a single event.
        propertyChangeSupport.firePropertyChange("customizeOpen", old, customizeOpen);
    }

    public void setCustomizeClosed(boolean customizeClosed)
    {
        boolean old = this.customizeClosed;
        this.customizeClosed = customizeClosed;
        propertyChangeSupport.firePropertyChange("customizeClosed", old, customizeClosed);
    }
}
