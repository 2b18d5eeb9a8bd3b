/*
 * Lists the device sessions of one user and lets the user end one of them. The presenter is built
 * with the user id from the fragment arguments. On each start it gets the view, fresh disposables,
 * a page view and a config load consumed by DevicelimitConsumer. setDeviceList puts the sessions
 * in a RecyclerView and hands the fragment to the adapter. In onClick, close and save are matched
 * by id, and any other click whose tag is a DeviceSessionItem ends that session through the
 * connector. Save logs how many sessions remain, resets the shared login state to an empty string
 * and closes the screen.
 */
package com.fenrevia.noz_shz.presentation.page.paywall.devicelimit;

import util.CallbackAdapter;
import common.ConfigHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.celeraone.connector.sdk.C1Connector;
import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;
import com.fenrevia.noz_shz.presentation.lib.ui.DeviceListAdapter;

import de.noz.newsapp.R;

import base.BaseFragment;

import devicelimit.DeviceSessionItem;
import devicelimit.DevicelimitConsumer;
import devicelimit.DevicelimitPresenter;
import devicelimit.DevicelimitView;

import io.reactivex.disposables.CompositeDisposable;

import event.ViewClickEvent;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import callbacks.TerminateSessionCallback;

import viewmodel.MenuViewModel;

import viewmodel.ViewModelLocator;

public class DevicelimitFragment extends BaseFragment implements DevicelimitView, View.OnClickListener {

    public DevicelimitPresenter presenter;
    public View closeButton, saveButton;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_devicelimit, container, false);
        closeButton = view.findViewById(R.id.button_close);
        saveButton = view.findViewById(R.id.button_save);
        recyclerView = view.findViewById(R.id.recyclerview);

        // The fragment must be created with arguments holding "arg_user_id_key"; getArguments() is
        // null when no arguments were set.
        String userId = getArguments().getString("arg_user_id_key");
        // A new presenter is made each time the view is created, so state from an earlier view is
        // not kept.
        presenter = new DevicelimitPresenter(userId, App.appComponent.component.getDataModule().getConfigResortUseCase(), App.appComponent.component.getDataModule().getLoginRepository(), App.appComponent.component.getThreadingModule());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.view = this;
        presenter.disposables = new CompositeDisposable();
        trackPageView(null, "newsapp/paywall/devicelimit", "paywall_abo");
        // Config is loaded on the IO scheduler and handed to DevicelimitConsumer on the main
        // scheduler; errors are only logged.
        presenter.disposables.add(presenter.configResortUseCase.getConfig(DataSourceStrategy.ANY)
                .subscribeOn(presenter.threadingModule.getIoScheduler())
                .observeOn(presenter.threadingModule.getMainScheduler())
                .subscribe(new DevicelimitConsumer(presenter, 0), ErrorLogger.LOG_ERROR));
    }

    @Override
    public void onStop() {
        // Disposing on stop keeps a late config result from reaching a stopped view; onStart makes
        // a new composite.
        presenter.disposables.dispose();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        closeButton.setOnClickListener(null);
        saveButton.setOnClickListener(null);
        super.onPause();
    }

    public void setDeviceList(List<DeviceListAdapter.DeviceItem> deviceList) {
        // The items are copied into a new ArrayList, and that copy goes to the adapter.
        ArrayList<DeviceListAdapter.DeviceItem> list = new ArrayList<>();
        list.addAll(deviceList);
        // The fragment is passed to the adapter, and row clicks reach the final branch of onClick,
        // where the DeviceSessionItem tag is checked.
        DeviceListAdapter adapter = new DeviceListAdapter(list, getContext(), this);
        // The layout manager and adapter are replaced on every call, so each list fully replaces
        // the one shown before.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        ViewClickEvent event = new ViewClickEvent(v.getId(), v.getTag());
        int viewId = event.viewId;
        if (viewId == R.id.button_close) {
            ((BaseFragment) presenter.view).close();
        } else if (viewId == R.id.button_save) {
            // The label is the session count as text; with three sessions it is "3".
            Bundle bundle = ConfigHelper.bundleOf("event_category", "device_limit", "event_action", "click", "event_label",
                    String.valueOf(presenter.sessions.size()));
            ((BaseFragment) presenter.view).firebaseAnalytics.logEvent("device_limit", bundle);
            FragmentActivity activity = ((BaseFragment) presenter.view).getActivity();
            if (activity != null) {
                // Observers of the activity's loginState, such as the login screen's observer, get
                // an empty string; when the fragment is detached the reset is skipped but the
                // screen still closes.
                ViewModelLocator.get(activity, MenuViewModel.class).loginState.setValue("");
            }
            ((BaseFragment) presenter.view).close();
        } else {
            Object tag = event.tag;
            // Items of the device list carry their session as tag
            if (tag instanceof DeviceSessionItem) {
                DeviceSessionItem item = (DeviceSessionItem) tag;
                ((BaseFragment) presenter.view).trackEvent("paywall_geraet_terminieren", "paywall_abo", "terminieren", "klick", "paywall");
                String sessionId = item.session.sessionId;
                C1Connector connector = ((BaseFragment) presenter.view).getConnector();
                // The session is ended asynchronously; its result goes to
                // TerminateSessionCallback, wrapped in a CallbackAdapter for the connector.
                TerminateSessionCallback callback = new TerminateSessionCallback(presenter, item, 12);
                try {
                    connector.terminateGlobalSSOSession(sessionId, new CallbackAdapter(callback));
                } catch (Exception e) {
                    // A synchronous failure is only logged, so the list and the screen stay as
                    // they are.
                    Logger.log(e.toString());
                }
            }
        }
    }

}
