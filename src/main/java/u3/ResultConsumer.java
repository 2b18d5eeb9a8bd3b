package u3;

import com.fenrevia.noz_shz.data.app.model.config.Config;

import io.reactivex.functions.Consumer;

import wb.EPaperPresenter;

/**
 * Hands the loaded config to the e-paper presenter (index 22, the only one in use).
 */
public class ResultConsumer implements Consumer<Config> {
    private final EPaperPresenter presenter;

    public ResultConsumer(EPaperPresenter presenter, int index) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Config config) {
        presenter.onConfigLoaded(config);
    }
}
