/*
 * Shows the tracking opt-in screen and stores the choice on save. The toggle starts from the
 * stored "tracking_opt_in_key" preference. The presenter is made once in onCreate and wired to the
 * fragment on every start: it gets the view, a fresh disposable set and a config load that runs on
 * the IO scheduler and is delivered on the main one. Click and toggle listeners are attached only
 * between resume and pause. The presenter listens to the toggle, save stores whatever
 * presenter.optIn holds, and the privacy button needs the config loaded on start.
 */
package com.fenrevia.noz_shz.presentation.page.optout;

import common.ConfigHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuMetaLink;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;

import de.noz.newsapp.R;

import io.reactivex.disposables.CompositeDisposable;

import logging.ErrorLogger;

import event.ViewClickEvent;

import handlers.IndexedConsumer;

import viewmodel.MenuViewModel;

import optout.OptOutPresenter;
import optout.OptOutView;

import base.BaseFragment;

import viewmodel.ViewModelLocator;

public class OptOutFragment extends BaseFragment implements OptOutView, View.OnClickListener {

    public OptOutPresenter presenter;
    public View closeButton;
    public TextView titleText;
    public TextView bodyText;
    public TextView toggleText;
    public TextView saveButton;
    public TextView privacyButton;
    public SwitchCompat optInToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance from the app component's modules, so it outlives view
        // recreation, and onStart reattaches it each time.
        presenter = new OptOutPresenter(
                App.appComponent.component.getThreadingModule(),
                App.appComponent.component.getSharedPreferencesModule(),
                App.appComponent.component.getDataModule().getConfigResortUseCase()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_optout, container, false);
        closeButton = view.findViewById(R.id.button_close);
        titleText = view.findViewById(com.pushwoosh.R.id.title);
        bodyText = view.findViewById(com.pushwoosh.R.id.text);
        toggleText = view.findViewById(R.id.toggle_text);
        optInToggle = view.findViewById(R.id.opt_in_toggle);
        saveButton = view.findViewById(R.id.button_save);
        privacyButton = view.findViewById(R.id.button_privacy);

        // The stored choice is read synchronously before any listener is attached; the toggle
        // listener is only set in onResume, so this setChecked does not reach the presenter.
        boolean isOptIn = App.appComponent.component.getSharedPreferencesModule().getBooleanSynchronously("tracking_opt_in_key");
        optInToggle.setChecked(isOptIn);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.view = this;
        // A fresh composite is needed on each start because onStop disposes the previous one, and
        // a disposed CompositeDisposable disposes anything added to it afterwards.
        presenter.disposables = new CompositeDisposable();
        // The pending value follows the toggle on every start, so a change not yet saved when the
        // app went to the background is what save stores.
        presenter.optIn = optInToggle.isChecked();
        // The config that arrives here is what the privacy button later searches for its link.
        presenter.disposables.add(presenter.configResortUseCase.getConfig(DataSourceStrategy.ANY)
                .subscribeOn(presenter.threadingModule.getIoScheduler())
                .observeOn(presenter.threadingModule.getMainScheduler())
                .subscribe(new IndexedConsumer(presenter, 26), ErrorLogger.LOG_ERROR));
    }

    @Override
    public void onResume() {
        super.onResume();
        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        // The presenter gets toggle changes only while the fragment is resumed.
        optInToggle.setOnCheckedChangeListener(presenter);
    }

    @Override
    public void onPause() {
        // Listeners are cleared so no click or toggle change reaches the presenter while paused.
        closeButton.setOnClickListener(null);
        saveButton.setOnClickListener(null);
        privacyButton.setOnClickListener(null);
        optInToggle.setOnCheckedChangeListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        // Disposing cancels a config load still in flight, so its consumer cannot touch the view
        // after stop.
        presenter.disposables.dispose();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Branching uses the view id; the tag is carried along but unused here.
        ViewClickEvent event = new ViewClickEvent(v.getId(), v.getTag());
        int viewId = event.viewId;
        if (viewId == R.id.button_save) {
            // The preference is written first and synchronously, so the stored value already
            // matches when analytics are switched.
            presenter.sharedPreferencesModule.putBooleanSynchronously("tracking_opt_in_key", presenter.optIn);
            boolean optIn = presenter.optIn;
            Fragment fragment = (OptOutFragment) presenter.view;
            // Both analytics backends follow the user's opt-in choice
            FirebaseAnalytics.getInstance(fragment.getContext()).setAnalyticsCollectionEnabled(optIn);
            // Google Analytics takes an opt-out flag, so the value is inverted: optIn true gives
            // setAppOptOut(false).
            GoogleAnalytics.getInstance(fragment.getContext()).setAppOptOut(!optIn);
            ((BaseFragment) presenter.view).close();
        } else if (viewId == R.id.button_privacy) {
            // When the config has no "privacy" link, the click does nothing.
            ConfigMenuMetaLink link = ConfigHelper.findMetaLink("privacy", presenter.config);
            if (link != null) {
                ((BaseFragment) presenter.view).trackPageView(null, link.trackingName, null);
                Fragment fragment = (OptOutFragment) presenter.view;
                Bundle bundle = new Bundle();
                bundle.putString("arg_url", link.url);
                bundle.putString("arg_title", link.title);
                // The URL and title travel in a Bundle under "arg_url" and "arg_title" to the
                // property listeners of the activity's MenuViewModel.
                ViewModelLocator.get(fragment.getActivity(), MenuViewModel.class).propertyChangeSupport
                        .firePropertyChange("pcsOpenUrlFragmentAction", null, bundle);
            }
        } else if (viewId == R.id.button_close) {
            ((BaseFragment) presenter.view).close();
        }
    }
}
