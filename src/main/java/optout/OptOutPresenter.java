/*
 * Holds the tracking opt-in choice from a checkbox and the config handed in once it is loaded. The
 * fields are public and are read from outside this presenter.
 */
package optout;

import android.widget.CompoundButton;

import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the tracking opt-in choice of OptOutFragment until it is saved, and the config for its
 * privacy link.
 */
public class OptOutPresenter implements CompoundButton.OnCheckedChangeListener {
    public OptOutView view;
    public CompositeDisposable disposables;
    /**
     * False until the checkbox first changes; nothing here writes it to preferences.
     */
    public boolean optIn;
    /**
     * Null until onConfigLoaded runs, so readers must expect null before the config has arrived.
     */
    public Config config;
    public final ThreadingModule threadingModule;
    public final SharedPreferencesModule sharedPreferencesModule;
    public final ConfigResortUseCase configResortUseCase;

    public OptOutPresenter(ThreadingModule threadingModule, SharedPreferencesModule sharedPreferencesModule,
                           ConfigResortUseCase configResortUseCase) {
        this.threadingModule = threadingModule;
        this.sharedPreferencesModule = sharedPreferencesModule;
        this.configResortUseCase = configResortUseCase;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle overwrites the value, so only the last state counts.
        optIn = isChecked;
    }

    public void onConfigLoaded(Config config) {
        // Replaces any config kept before, so the newest load wins.
        this.config = config;
    }
}
