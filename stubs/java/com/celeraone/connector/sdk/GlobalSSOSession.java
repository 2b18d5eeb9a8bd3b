package com.celeraone.connector.sdk;

/**
 * Stand-in for the CeleraOne connector SDK: one signed-in device of an account.
 */
public class GlobalSSOSession {
    public String sessionId;
    public String deviceName;
}
