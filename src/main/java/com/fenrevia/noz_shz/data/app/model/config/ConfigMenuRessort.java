package com.fenrevia.noz_shz.data.app.model.config;

/** A ressort of the menu, with its ad targeting values. */
public class ConfigMenuRessort
{
    public String id;
    public String title;
    public String url;
    public String trackingName;
    public String department;
    public String topicId;
    public String topic;
    public String oms;
    public String type;
}
