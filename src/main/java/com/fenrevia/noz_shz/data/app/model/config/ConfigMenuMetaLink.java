package com.fenrevia.noz_shz.data.app.model.config;

/** A settings entry or meta link (e.g. "privacy") of the menu. */
public class ConfigMenuMetaLink
{
    public String id;
    public String title;
    public String url;
    public String trackingName;
}
