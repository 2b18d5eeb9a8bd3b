package handlers;

import com.fenrevia.noz_shz.data.app.model.config.Config;

import io.reactivex.functions.Consumer;

import optout.OptOutPresenter;

/**
 * Hands the loaded config to OptOutPresenter (handler 26, the only index in use).
 */
public class IndexedConsumer implements Consumer<Config> {
    private final OptOutPresenter presenter;

    public IndexedConsumer(OptOutPresenter presenter, int index) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Config config) {
        presenter.onConfigLoaded(config);
    }
}
