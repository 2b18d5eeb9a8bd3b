/*
 * Reduces the connector's outcome to one boolean for the wrapped callback: true on success, false
 * on error.
 */
package util;

import com.celeraone.connector.sdk.C1Callback;
import com.celeraone.connector.sdk.C1Exception;

import callbacks.TerminateSessionCallback;

import logging.Logger;

/**
 * Adapts a TerminateSessionCallback to the connector's callback type.
 */
public class CallbackAdapter implements C1Callback<Void> {
    private final TerminateSessionCallback callback;

    public CallbackAdapter(TerminateSessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result) {
        callback.onResult(true);
    }

    @Override
    public void onError(C1Exception error) {
        // The error's text is logged before the failure is reported, since the callback receives
        // only false.
        Logger.log(error.toString());
        callback.onResult(false);
    }
}
