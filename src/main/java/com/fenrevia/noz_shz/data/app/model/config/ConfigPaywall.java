package com.fenrevia.noz_shz.data.app.model.config;

/** The paywall entry of the config. */
public class ConfigPaywall
{
    public String registerUrl;
    public String passwordUrl;
}
