package r1;

import com.fenrevia.noz_shz.data.app.model.config.Config;

import io.reactivex.functions.Consumer;

import ob.ArticlePagerPresenter;

/** Once the config is there, has the presenter load the articles of the ressort. */
public class SkipAdCallback implements Consumer<Config> {
    private final ArticlePagerPresenter presenter;
    private final String ressortIdentifier;

    public SkipAdCallback(ArticlePagerPresenter presenter, String ressortIdentifier, int index) {
        this.presenter = presenter;
        this.ressortIdentifier = ressortIdentifier;
    }

    @Override
    public void accept(Config config) {
        presenter.loadRessortArticles(config, ressortIdentifier);
    }
}
