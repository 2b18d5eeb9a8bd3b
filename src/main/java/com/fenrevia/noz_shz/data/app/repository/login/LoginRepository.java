package com.fenrevia.noz_shz.data.app.repository.login;

import com.celeraone.connector.sdk.C1Callback;
import com.celeraone.connector.sdk.C1Connector;
import com.celeraone.connector.sdk.C1Exception;
import com.celeraone.connector.sdk.GlobalSSOSession;

import java.util.List;

import io.reactivex.Single;

/**
 * Sign-in and device sessions of the paywall, over the CeleraOne connector.
 */
public class LoginRepository {
    /** Login state after a successful sign-in. */
    public static final String LOGGED_IN = "logged_in";
    /** Login state prefix when the account has no free device; the user id follows. */
    public static final String DEVICE_LIMIT = "device_limit:";
    /** Login state after wrong or empty credentials. */
    public static final String FAILED = "failed";

    private final C1Connector connector;

    public LoginRepository(C1Connector connector) {
        this.connector = connector;
    }

    /** Signs in; emits the resulting login state. */
    public Single<String> login(String email, String password) {
        return Single.create(emitter -> connector.login(email, password, new C1Callback<GlobalSSOSession>() {
            @Override
            public void onSuccess(GlobalSSOSession session) {
                emitter.onSuccess(LOGGED_IN);
            }

            @Override
            public void onError(C1Exception error) {
                emitter.onSuccess(error.code == C1Exception.DEVICE_LIMIT_REACHED ? DEVICE_LIMIT + error.userId : FAILED);
            }
        }));
    }

    public Single<List<GlobalSSOSession>> getSessions(String userId) {
        return Single.create(emitter -> connector.getGlobalSSOSessions(userId, new C1Callback<List<GlobalSSOSession>>() {
            @Override
            public void onSuccess(List<GlobalSSOSession> sessions) {
                emitter.onSuccess(sessions);
            }

            @Override
            public void onError(C1Exception error) {
                emitter.onError(error);
            }
        }));
    }
}
