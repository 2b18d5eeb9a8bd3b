package com.fenrevia.noz_shz.data.app.model.config;

import java.util.List;

/** The app config as the backend serves it (JSON, parsed by Gson). */
public class Config
{
    /** Minutes in the background after which the app returns to the home screen. */
    public String refreshToHome;
    public List<MenuBottom> bottomMenu;
    public List<ConfigMenuRessort> menuRessorts;
    public List<ConfigMenuMetaLink> menuSettings;
    public List<ConfigMenuMetaLink> metaLinks;
    public List<ConfigPaywall> paywall;
    public List<Ad> ads;
    public List<ConfigLocation> locations;
    public ConfigEpaper epaper;
}
