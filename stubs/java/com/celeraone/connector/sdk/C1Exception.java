package com.celeraone.connector.sdk;

/**
 * Stand-in for the CeleraOne connector SDK: why a request of the connector failed.
 */
public class C1Exception extends Exception {
    public static final int INVALID_CREDENTIALS = 1;
    public static final int DEVICE_LIMIT_REACHED = 2;
    public static final int UNKNOWN_SESSION = 3;

    public final int code;
    /** The account the failed request belongs to, if known (set for DEVICE_LIMIT_REACHED). */
    public final String userId;

    public C1Exception(int code, String userId, String message) {
        super(message);
        this.code = code;
        this.userId = userId;
    }
}
