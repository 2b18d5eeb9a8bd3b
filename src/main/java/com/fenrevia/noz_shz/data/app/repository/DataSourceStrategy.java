package com.fenrevia.noz_shz.data.app.repository;

/** Where data may come from: the cache or the backend (ANY), or the backend only (CLOUD_ONLY). */
public enum DataSourceStrategy
{
    ANY,
    CLOUD_ONLY
}
