package com.fenrevia.noz_shz.data.app.model.config;

/** The e-paper teaser: the e-paper app's package name and the text of its button. */
public class ConfigEpaper
{
    public String packageName;
    public String teaserText;
}
