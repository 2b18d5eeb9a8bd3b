// Stand-in for the CeleraOne connector SDK (not served by any registry). It signs in against its own data file
// (celeraone/accounts.json on the class path), lists and terminates an account's device sessions, and grants no
// subscription.
package com.celeraone.connector.sdk;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class C1Connector
{
    private static C1Connector instance;

    private final List<Account> accounts;

    /** An account of the data file with its signed-in devices. */
    private static class Account
    {
        String userId;
        String email;
        String password;
        int maxSessions;
        List<GlobalSSOSession> sessions;
    }

    private C1Connector()
    {
        accounts = new Gson().fromJson(new InputStreamReader(C1Connector.class.getResourceAsStream("/celeraone/accounts.json"),
                StandardCharsets.UTF_8), new TypeToken<List<Account>>() {}.getType());
    }

    public static synchronized C1Connector getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new C1Connector();
        }
        return instance;
    }

    /** Signs in on this device: answers the new session, or why it failed. */
    public synchronized void login(String email, String password, C1Callback<GlobalSSOSession> callback)
    {
        for (Account account : accounts)
        {
            if (account.email.equalsIgnoreCase(email) && account.password.equals(password))
            {
                if (account.sessions.size() >= account.maxSessions)
                {
                    callback.onError(new C1Exception(C1Exception.DEVICE_LIMIT_REACHED, account.userId, "device limit reached"));
                    return;
                }
                GlobalSSOSession session = new GlobalSSOSession();
                session.sessionId = UUID.randomUUID().toString();
                session.deviceName = Build.MODEL;
                account.sessions.add(session);
                callback.onSuccess(session);
                return;
            }
        }
        callback.onError(new C1Exception(C1Exception.INVALID_CREDENTIALS, null, "invalid credentials"));
    }

    public synchronized void getGlobalSSOSessions(String userId, C1Callback<List<GlobalSSOSession>> callback)
    {
        for (Account account : accounts)
        {
            if (account.userId.equals(userId))
            {
                callback.onSuccess(new ArrayList<>(account.sessions));
                return;
            }
        }
        callback.onError(new C1Exception(C1Exception.INVALID_CREDENTIALS, userId, "unknown user"));
    }

    public synchronized void terminateGlobalSSOSession(String sessionId, C1Callback<Void> callback)
    {
        for (Account account : accounts)
        {
            for (GlobalSSOSession session : account.sessions)
            {
                if (session.sessionId.equals(sessionId))
                {
                    account.sessions.remove(session);
                    callback.onSuccess(null);
                    return;
                }
            }
        }
        callback.onError(new C1Exception(C1Exception.UNKNOWN_SESSION, null, "unknown session"));
    }
}
