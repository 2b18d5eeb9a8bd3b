package consumers;

import com.fenrevia.noz_shz.data.app.model.config.Config;

import io.reactivex.functions.Consumer;

import login.LoginPresenter;

/**
 * Hands the loaded config to the login presenter (handler index 24, the only one).
 */
public class ConfigResultConsumer implements Consumer<Config> {
    private final LoginPresenter presenter;

    public ConfigResultConsumer(LoginPresenter presenter, int index) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Config config) {
        presenter.onConfigLoaded(config);
    }
}
