/*
 * Passes a loaded config to one of two settings presenters, which one being chosen by the index
 * given at construction. The presenter is held as Object and cast only when the config arrives.
 */
package loading;

import com.fenrevia.noz_shz.data.app.model.config.Config;

import io.reactivex.functions.Consumer;

import audiosettings.AudioSettingsPresenter;
import systeminfosettings.SysteminfoPresenter;

/**
 * Hands a loaded config to a settings presenter: handler 2 of AudioSettingsPresenter, handler 4 of
 * SysteminfoPresenter.
 */
public class DelayedLoadingRunnable implements Consumer<Config> {
    private final Object presenter;
    private final int index;

    public DelayedLoadingRunnable(Object presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void accept(Config config) {
        // Any other index leaves the config unused. Each index must come with a presenter of the
        // matching class, or the cast throws ClassCastException.
        if (index == 2) {
            ((AudioSettingsPresenter) presenter).onConfigLoaded(config);
        } else if (index == 4) {
            ((SysteminfoPresenter) presenter).showInfo(config);
        }
    }
}
