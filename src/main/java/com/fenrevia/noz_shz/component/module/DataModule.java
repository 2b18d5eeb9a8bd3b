/*
 * Creates the data layer once. One backend client is shared by the config use case and the search
 * repository, alongside the audio repository, the CeleraOne-backed login repository and the app
 * event bus. Each getter hands out that same instance.
 */
package com.fenrevia.noz_shz.component.module;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.celeraone.connector.sdk.C1Connector;
import com.fenrevia.noz_shz.component.module.eventbus.AppEventBus;
import com.fenrevia.noz_shz.data.app.repository.BackendClient;
import com.fenrevia.noz_shz.data.app.repository.audio.AudioRepository;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.data.app.repository.login.LoginRepository;
import com.fenrevia.noz_shz.data.app.repository.search.SearchRepository;
import com.fenrevia.noz_shz.data.app.repository.video.NexxPlayService;

/** Holds the app's repositories and use cases. */
public class DataModule
{
    /**
     * Field initializers run in textual order, so the client must stay above the two fields that
     * take it, or they would receive null.
     */
    private final BackendClient backendClient = new BackendClient();
    private final ConfigResortUseCase configResortUseCase = new ConfigResortUseCase(backendClient);
    private final SearchRepository searchRepository = new SearchRepository(backendClient);
    private final AudioRepository audioRepository = new AudioRepository();
    private final LoginRepository loginRepository;
    private final AppEventBus appEventBus = new AppEventBus();

    public DataModule(Context context)
    {
        // The connector needs the context, so the login repository is built in the constructor
        // rather than in a field initializer.
        loginRepository = new LoginRepository(C1Connector.getInstance(context));
    }

    public ConfigResortUseCase getConfigResortUseCase()
    {
        return configResortUseCase;
    }

    public SearchRepository getSearchRepository()
    {
        return searchRepository;
    }

    public AudioRepository getAudioRepository()
    {
        return audioRepository;
    }

    public LoginRepository getLoginRepository()
    {
        return loginRepository;
    }

    public AppEventBus getAppEventBus()
    {
        return appEventBus;
    }

    public NexxPlayService getNexxPlayService(FragmentActivity activity)
    {
        // Unlike the other getters, this returns a new service on each call.
        return new NexxPlayService();
    }
}
