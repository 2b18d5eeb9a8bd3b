/*
 * Backs the audio settings screen. Any switch change sets the changed flag, and save() writes both
 * switch states to preferences only when that flag is set, then closes the screen. Releasing a
 * touch on the delete control clears the downloaded audio and asks for the used storage to be
 * recalculated. The view field must hold the AudioSettingsFragment before save() or
 * onConfigLoaded() runs, since both cast it.
 */
package audiosettings;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.eventbus.AppEvent;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuMetaLink;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;
import com.fenrevia.noz_shz.data.app.repository.audio.AudioRepository;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.presentation.page.settings.audio.AudioSettingsFragment;

import base.BaseFragment;

import viewmodel.MenuViewModel;

/**
 * Presenter of AudioSettingsFragment: marks switch changes, stores them on save and deletes the
 * downloaded playlist.
 */
public class AudioSettingsPresenter implements CompoundButton.OnCheckedChangeListener, View.OnTouchListener {
    public AudioSettingsView view;
    /**
     * Set by any checked change and never reset here, so toggling a switch and back still counts
     * as a change.
     */
    public boolean changed;
    public SubscribeComponent subscribeComponent;
    public final AudioRepository audioRepository;
    public final ConfigResortUseCase configResortUseCase;
    public final SharedPreferencesModule sharedPreferencesModule;

    public AudioSettingsPresenter(AudioRepository audioRepository, ConfigResortUseCase configResortUseCase,
                                  SharedPreferencesModule sharedPreferencesModule, MenuViewModel menuViewModel,
                                  FragmentActivity activity) {
        this.audioRepository = audioRepository;
        this.configResortUseCase = configResortUseCase;
        this.sharedPreferencesModule = sharedPreferencesModule;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        changed = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP acts, so one tap deletes once rather than on every move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            audioRepository.deletePlaylist();
            // Posted after the deletion. The bus delivers on the posting thread, so subscribers
            // measure the folder after its files were deleted.
            App.instance.appComponent.getDataModule().getAppEventBus().postEvent(new AppEvent.CalculateUsedStorage());
        }
        // Returning false leaves the touch unconsumed, so the view's own press and click handling
        // still runs.
        return false;
    }

    public void save() {
        AudioSettingsFragment fragment = (AudioSettingsFragment) view;
        if (changed) {
            // Each put commits synchronously, so the values are stored before close() removes the
            // screen.
            sharedPreferencesModule.putBooleanSynchronously("isAutomaticDownloadingEnabled", fragment.playlistAutoDownloadSwitch.isChecked());
            sharedPreferencesModule.putBooleanSynchronously("isDownloadOnWifiNetworksEnabled", fragment.allowDownloadsOnNonWifiSwitch.isChecked());
        }
        ((BaseFragment) view).close();
    }

    /** Handler 2: tracks the page view under the config's "audio" settings entry. */
    public void onConfigLoaded(Config config) {
        if (config.menuSettings != null) {
            // Each entry with id "audio" tracks a page view, so duplicate entries track more than
            // once; a null list tracks nothing.
            for (ConfigMenuMetaLink entry : config.menuSettings) {
                if ("audio".equals(entry.id)) {
                    ((BaseFragment) view).trackPageView(null, entry.trackingName, "einstellungen");
                }
            }
        }
    }
}
