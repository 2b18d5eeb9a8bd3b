package com.fenrevia.noz_shz.component.module;

/**
 * CeleraOne names used by the app.
 */
public class C1Component {
    public static final String USER_PROPERTY_TIMESTAMP_FIRST_LOGIN = "timestamp_first_login";
}
