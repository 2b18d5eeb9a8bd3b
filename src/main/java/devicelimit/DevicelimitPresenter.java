/*
 * Loads the user's device sessions once the config has arrived, wraps each in a DeviceSessionItem
 * and hands the list to the view; a confirmed termination removes the item and shows the list
 * again. The view and disposables fields have to be assigned before onConfigLoaded runs, since the
 * constructor sets neither.
 */
package devicelimit;

import com.celeraone.connector.sdk.GlobalSSOSession;
import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.data.app.repository.login.LoginRepository;
import com.fenrevia.noz_shz.presentation.lib.ui.DeviceListAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import logging.ErrorLogger;

/**
 * Presenter of the device limit page: lists the account's device sessions and drops the ones
 * that get terminated.
 */
public class DevicelimitPresenter {
    public DevicelimitView view;
    public CompositeDisposable disposables;
    public ConfigResortUseCase configResortUseCase;
    public ThreadingModule threadingModule;
    public List<DeviceListAdapter.DeviceItem> sessions = new ArrayList<>();
    private final String userId;
    private final LoginRepository loginRepository;

    public DevicelimitPresenter(String userId, ConfigResortUseCase configResortUseCase, LoginRepository loginRepository,
                                ThreadingModule threadingModule) {
        this.userId = userId;
        this.configResortUseCase = configResortUseCase;
        this.loginRepository = loginRepository;
        this.threadingModule = threadingModule;
    }

    /** Handler #0: with the config loaded, loads the user's device sessions. */
    public void onConfigLoaded(Config config) {
        // The config itself is not read; the sessions load on the IO scheduler and arrive on the
        // main one, and an error is only logged, leaving the list as it was.
        disposables.add(loginRepository.getSessions(userId)
                .subscribeOn(threadingModule.getIoScheduler())
                .observeOn(threadingModule.getMainScheduler())
                .subscribe(this::onSessionsLoaded, ErrorLogger.LOG_ERROR));
    }

    private void onSessionsLoaded(List<GlobalSSOSession> loaded) {
        // A new list each time, so a list handed earlier to the view is not changed by this load.
        sessions = new ArrayList<>();
        for (GlobalSSOSession session : loaded) {
            sessions.add(new DeviceSessionItem(session));
        }
        view.setDeviceList(sessions);
    }

    /** Handler #12: the connector's answer to terminating the session of this item. */
    public void onSessionTerminated(DeviceSessionItem item, boolean terminated) {
        if (terminated) {
            // DeviceSessionItem keeps Object's equals, so this removes only that very instance,
            // changing the list in place; a false answer changes nothing.
            sessions.remove(item);
            view.setDeviceList(sessions);
        }
    }
}
