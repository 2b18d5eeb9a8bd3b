/*
 * Builds and holds one instance of each app module, created in App.onCreate. The preferences and
 * data modules need the application context; the threading module does not.
 */
package com.fenrevia.noz_shz.component;

import android.content.Context;

import com.fenrevia.noz_shz.component.module.DataModule;
import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;

/** Holds the app's modules; {@code component} points at itself for the {@code App.appComponent.component} form. */
public class AppComponent
{
    public final AppComponent component = this;
    private final ThreadingModule threadingModule = new ThreadingModule();
    private final SharedPreferencesModule sharedPreferencesModule;
    private final DataModule dataModule;

    public AppComponent(Context context)
    {
        sharedPreferencesModule = new SharedPreferencesModule(context);
        // DataModule builds the repositories, so getConfigResortUseCase hands the same use case,
        // and with it the same cached config, to every caller.
        dataModule = new DataModule(context);
    }

    public ThreadingModule getThreadingModule()
    {
        return threadingModule;
    }

    public SharedPreferencesModule getSharedPreferencesModule()
    {
        return sharedPreferencesModule;
    }

    public DataModule getDataModule()
    {
        return dataModule;
    }

    public ConfigResortUseCase getConfigResortUseCase()
    {
        return dataModule.getConfigResortUseCase();
    }
}
