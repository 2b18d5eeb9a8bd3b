package com.fenrevia.noz_shz.data.app.model.config;

/** An ad entry: the interstitial ad unit and its zones. */
public class Ad
{
    public String interstitialContainer;
    public String zone;
    public String nozmhn_zone;
}
