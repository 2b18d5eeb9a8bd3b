/*
 * Runs the audio download settings screen: it builds a presenter from app-wide repositories, the
 * shared-preferences module and the activity-scoped MenuViewModel, then inflates the layout and
 * hides the playlist controls according to static flags on AudioRepository. Listeners are attached
 * in onResume and removed in onPause, and the presenter itself serves as the switch and touch
 * listener. onStart binds this fragment to the presenter, starts the config subscription, loads
 * both switch states from preferences and posts a storage recalculation event; onStop unbinds and
 * disposes. The used-storage figure comes back through the view model's LiveData, which
 * onViewCreated observes.
 */
package com.fenrevia.noz_shz.presentation.page.settings.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.eventbus.AppEvent;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;
import com.fenrevia.noz_shz.data.app.repository.audio.AudioRepository;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.presentation.lib.ui.CustomTextView;

import de.noz.newsapp.R;

import base.BaseFragment;

import loading.DelayedLoadingRunnable;

import audiosettings.AudioSettingsPresenter;
import audiosettings.AudioSettingsView;

import event.ViewClickEvent;

import viewmodel.MenuViewModel;

public class AudioSettingsFragment extends BaseFragment implements View.OnClickListener, AudioSettingsView {
    public AudioSettingsPresenter presenter;
    public TextView descriptionText;
    public CustomTextView storageUsageText;
    public SwitchCompat playlistAutoDownloadSwitch;
    public SwitchCompat allowDownloadsOnNonWifiSwitch;
    public ImageView saveButton;
    public Button deletePlaylistButton;

    public final static int ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AudioRepository audioRepository = App.instance.appComponent.getDataModule().getAudioRepository();
        ConfigResortUseCase configResortUseCase = App.instance.appComponent.getDataModule().getConfigResortUseCase();
        SharedPreferencesModule sharedPreferencesModule = App.instance.appComponent.getSharedPreferencesModule();
        FragmentActivity activity = getActivity();
        MenuViewModel viewModel = new ViewModelProvider(activity).get(MenuViewModel.class);
        // The presenter is built once per fragment instance, before any view exists, so
        // onCreateView and onStart can use it; the view model comes from the activity's store, so
        // it is the same instance that onViewCreated observes.
        presenter = new AudioSettingsPresenter(audioRepository, configResortUseCase, sharedPreferencesModule, viewModel, requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_audio_settings, container, false);

        descriptionText = layout.findViewById(R.id.audio_settings_description);
        storageUsageText = layout.findViewById(R.id.storage_usage_text);
        playlistAutoDownloadSwitch = layout.findViewById(R.id.playlist_automatic_download_switch);
        allowDownloadsOnNonWifiSwitch = layout.findViewById(R.id.allow_downloads_on_non_wifi_connections_switch);
        saveButton = layout.findViewById(R.id.button_save);
        deletePlaylistButton = layout.findViewById(R.id.audio_settings_delete_playlist);


                    // This check runs at inflation only; onResume still attaches the presenter as
                    // touch listener to the hidden button.
                    if (!AudioRepository.SHOW_PLAYLIST) {
                        deletePlaylistButton.setVisibility(View.GONE);
                    }
        // Both switches and their labels are hidden when playlist downloads are off, but onStart
        // still sets the switches' checked state.
        if (!AudioRepository.CAN_DOWNLOAD_PLAYLIST) {
                        playlistAutoDownloadSwitch.setVisibility(View.GONE);
                        allowDownloadsOnNonWifiSwitch.setVisibility(View.GONE);

                        TextView playlistAutoDownloadTextView = layout.findViewById(R.id.playlist_automatic_download_text);
                        TextView allowDownloadTextView = layout.findViewById(R.id.allow_downloads_on_non_wifi_connections_text);

                        playlistAutoDownloadTextView.setVisibility(View.GONE);
                        allowDownloadTextView.setVisibility(View.GONE);
                    }

        // The close button's listener is set once for the view's life, unlike the save button,
        // which is detached in onPause and reattached in onResume.
        layout.findViewById(R.id.button_close).setOnClickListener(this);

        return layout;
    }

    @Override
    public void onPause() {
        // Detaching before super.onPause means toggles or taps while paused never reach the
        // presenter; onResume attaches the same listeners again.
        playlistAutoDownloadSwitch.setOnCheckedChangeListener(null);
        allowDownloadsOnNonWifiSwitch.setOnCheckedChangeListener(null);
        saveButton.setOnClickListener(null);
        deletePlaylistButton.setOnTouchListener(null);
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MenuViewModel viewModel = new ViewModelProvider(requireActivity()).get(MenuViewModel.class);
        // The observer is bound to the view lifecycle owner, so it stops with the view and a
        // recreated view registers a fresh one; the value is shown as its plain String.valueOf
        // text.
        viewModel.usedStorage.observe(getViewLifecycleOwner(), usedStorage -> storageUsageText.setText(String.valueOf(usedStorage)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Switch listeners are attached here, after onStart has already called setChecked, so
        // restoring the saved states does not fire presenter callbacks.
        playlistAutoDownloadSwitch.setOnCheckedChangeListener(presenter);
        allowDownloadsOnNonWifiSwitch.setOnCheckedChangeListener(presenter);
        saveButton.setOnClickListener(this);
        deletePlaylistButton.setOnTouchListener(presenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.view = this;
        // Each start clears the presenter's changed flag and creates a new SubscribeComponent for
        // the config request, which onStop disposes.
        presenter.changed = false;
        (presenter.subscribeComponent = new SubscribeComponent()).subscribeT(
                presenter.configResortUseCase.getConfig(DataSourceStrategy.ANY), new DelayedLoadingRunnable(presenter, 2));
        // Auto-download defaults to true when no value is stored; both reads are synchronous on
        // the calling thread.
        boolean automaticDownloadEnabled = presenter.sharedPreferencesModule.getBooleanSynchronously("isAutomaticDownloadingEnabled", Boolean.TRUE);
        boolean downloadOnWifiEnabled = presenter.sharedPreferencesModule.getBooleanSynchronously("isDownloadOnWifiNetworksEnabled");
        // presenter.view was just set to this, so the cast returns this same fragment.
        AudioSettingsFragment fragment = (AudioSettingsFragment) presenter.view;
        fragment.playlistAutoDownloadSwitch.setChecked(automaticDownloadEnabled);
        fragment.allowDownloadsOnNonWifiSwitch.setChecked(downloadOnWifiEnabled);
        // Triggers a recalculation of the storage used by downloaded audio
        App.instance.appComponent.getDataModule().getAppEventBus().postEvent(new AppEvent.CalculateUsedStorage());
    }

    @Override
    public void onStop() {
        // Clearing the view and disposing the subscription stops config results from reaching a
        // stopped fragment; onStart recreates both.
        presenter.view = null;
        presenter.subscribeComponent.dispose();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Only the id is read here; close goes through presenter.view, which is this fragment
        // while started, and ids other than close and save are ignored.
        ViewClickEvent event = new ViewClickEvent(v.getId(), v.getTag());
        int id = event.id;
        if (id != R.id.button_close) {
            if (id == R.id.button_save) {
                presenter.save();
            }
        } else {
            ((BaseFragment) presenter.view).close();
        }
    }
}
