package com.fenrevia.noz_shz.data.app.repository.config_ressort;

import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.repository.BackendClient;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;

import io.reactivex.Single;

/** Loads the app config from the backend and keeps the last one loaded. */
public class ConfigResortUseCase
{
    private final BackendClient backendClient;
    private volatile Config cachedConfig;

    public ConfigResortUseCase(BackendClient backendClient)
    {
        this.backendClient = backendClient;
    }

    public Single<Config> getConfig()
    {
        return getConfig(DataSourceStrategy.ANY);
    }

    /** ANY serves the cached config when there is one; CLOUD_ONLY always loads it. */
    public Single<Config> getConfig(DataSourceStrategy strategy)
    {
        return Single.defer(() ->
        {
            Config config = cachedConfig;
            return strategy == DataSourceStrategy.ANY && config != null ? Single.just(config) : fetchConfig();
        });
    }

    public Single<Config> fetchConfig()
    {
        return Single.fromCallable(() -> cachedConfig = backendClient.<Config>get("config", Config.class));
    }
}
