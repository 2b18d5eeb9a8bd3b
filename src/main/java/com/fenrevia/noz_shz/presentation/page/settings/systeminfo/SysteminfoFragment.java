/*
 * Shows system information and offers buttons that reset or preset the tracked usage time. The
 * presenter is built in onCreateView; onStart binds the view, makes a new CompositeDisposable and
 * a new UsageTimeTracker for the host activity, then subscribes to the config on the IO scheduler
 * and delivers it on the main scheduler to a DelayedLoadingRunnable, with errors logged. onStop
 * disposes the subscription. Each button in onClick changes the tracker's usage time or stored
 * timestamps, saves, and shows a short confirmation message through the view.
 */
package com.fenrevia.noz_shz.presentation.page.settings.systeminfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.C1Component;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;

import de.noz.newsapp.R;

import base.BaseFragment;

import loading.DelayedLoadingRunnable;

import io.reactivex.disposables.CompositeDisposable;

import event.ViewClickEvent;

import logging.ErrorLogger;

import usage.UsageTimeTracker;

import systeminfosettings.SysteminfoPresenter;
import systeminfosettings.SysteminfoView;

public class SysteminfoFragment extends BaseFragment implements SysteminfoView, View.OnClickListener {
    public SysteminfoPresenter presenter;

    public View closeButton;
    public TextView titleText;
    public TextView infoAllText;
    public View resetUsageTimeButton;
    public View setUsageTime1Button;
    public View setUsageTime2Button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_systeminfo, container, false);

        closeButton = layout.findViewById(R.id.button_close);
        titleText = layout.findViewById(com.pushwoosh.R.id.title);
        resetUsageTimeButton = layout.findViewById(R.id.button_reset_usage_time);
        setUsageTime1Button = layout.findViewById(R.id.button_set_usage_time_1);
        setUsageTime2Button = layout.findViewById(R.id.button_set_usage_time_2);
        infoAllText = layout.findViewById(R.id.info_all);

        // The presenter gets the config use case, threading module and preferences module that
        // onStart reaches through its fields.
        presenter = new SysteminfoPresenter(App.instance.appComponent.getDataModule().getConfigResortUseCase(),
                App.instance.appComponent.getThreadingModule(), App.instance.appComponent.getSharedPreferencesModule());
        return layout;
    }

    @Override
    public void onPause() {
        closeButton.setOnClickListener(null);
        resetUsageTimeButton.setOnClickListener(null);
        setUsageTime1Button.setOnClickListener(null);
        setUsageTime2Button.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        closeButton.setOnClickListener(this);
        resetUsageTimeButton.setOnClickListener(this);
        setUsageTime1Button.setOnClickListener(this);
        setUsageTime2Button.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.view = this;
        presenter.disposables = new CompositeDisposable();
        // The tracker is rebuilt on every start; onClick can use it because button listeners are
        // only attached in onResume, which follows onStart.
        presenter.usageTimeTracker = new UsageTimeTracker(getHostActivity(), presenter.sharedPreferencesModule, this);
        presenter.disposables.add(presenter.configResortUseCase.getConfig(DataSourceStrategy.ANY)
                .subscribeOn(presenter.threadingModule.getIoScheduler())
                .observeOn(presenter.threadingModule.getMainScheduler())
                .subscribe(new DelayedLoadingRunnable(presenter, 4), ErrorLogger.LOG_ERROR));
    }

    @Override
    public void onStop() {
        presenter.disposables.dispose();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        ViewClickEvent event = new ViewClickEvent(v.getId(), v.getTag());
        int id = event.id;
        // A button_save id closes the screen the same way close does.
        if (id != R.id.button_close) {
            if (id != R.id.button_reset_usage_time) {
                switch (id) {
                    case R.id.button_save:
                        ((BaseFragment) presenter.view).close();
                        break;
                    case R.id.button_set_usage_time_1:
                        {
                            UsageTimeTracker tracker = presenter.usageTimeTracker;
                            // 86401 is one more than the 86400 seconds in a day, matching the
                            // "24h" message.
                            tracker.setUsageTime(86401L);
                            tracker.saveUsageTime();
                            ((BaseFragment) presenter.view).showMessage("Set Usage Time 24h");
                            break;
                        }
                    case R.id.button_set_usage_time_2:
                        {
                            UsageTimeTracker tracker = presenter.usageTimeTracker;
                            // The 30-day preset first sets the same usage time as the 24h button,
                            // then backdates the first login.
                            tracker.setUsageTime(86401L);
                            tracker.saveUsageTime();
                            // Moves the first login a little over 30 days into the past (seconds)
                            long firstLoginTimestamp = System.currentTimeMillis() / 1000L - 2592001L;
                            // The backdated time is stored twice, as a string user property and as
                            // a long preference, so both hold the same value; with a current time
                            // of 3,000,000 s the stored value is 407,999.
                            tracker.setUserProperty(C1Component.USER_PROPERTY_TIMESTAMP_FIRST_LOGIN, String.valueOf(firstLoginTimestamp));
                            tracker.sharedPreferencesModule.putLongSynchronously("first_login_timestamp_key", firstLoginTimestamp);
                            ((BaseFragment) presenter.view).showMessage("Set Usage Time 30d");
                            break;
                        }
                    default:
                        break;
                }
            } else {
                // Reset also writes 0 to "show_rating_dialog_in" through the app component's
                // preferences module rather than the tracker's.
                UsageTimeTracker tracker = presenter.usageTimeTracker;
                tracker.resetUsageTime();
                tracker.saveUsageTime();
                App.instance.appComponent.getSharedPreferencesModule().putLongSynchronously("show_rating_dialog_in", 0L);
                ((BaseFragment) presenter.view).showMessage("Reset Usage Time");
            }
        } else {
            ((BaseFragment) presenter.view).close();
        }
    }
}
