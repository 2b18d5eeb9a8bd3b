package com.fenrevia.noz_shz.data.app.model.config;

/** An entry of the bottom navigation. */
public class MenuBottom
{
    public String id;
    public String title;
}
