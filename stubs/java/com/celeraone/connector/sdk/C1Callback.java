package com.celeraone.connector.sdk;

/**
 * Stand-in for the CeleraOne connector SDK (not served by any registry): the callback through
 * which the connector answers a request.
 */
public interface C1Callback<T> {
    void onSuccess(T result);

    void onError(C1Exception error);
}
