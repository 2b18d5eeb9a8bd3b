package devicelimit;

import com.fenrevia.noz_shz.data.app.model.config.Config;

import io.reactivex.functions.Consumer;

/**
 * Hands the loaded config to the device limit presenter (handler index 0, the only one).
 */
public class DevicelimitConsumer implements Consumer<Config> {
    private final DevicelimitPresenter presenter;

    public DevicelimitConsumer(DevicelimitPresenter presenter, int index) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Config config) {
        presenter.onConfigLoaded(config);
    }
}
