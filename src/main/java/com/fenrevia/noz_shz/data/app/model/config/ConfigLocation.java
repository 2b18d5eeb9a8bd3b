package com.fenrevia.noz_shz.data.app.model.config;

/** A location (edition) with its publication value. */
public class ConfigLocation
{
    public String id;
    public String pva;
}
