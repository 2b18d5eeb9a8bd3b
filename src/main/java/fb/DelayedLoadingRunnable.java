package fb;

import com.fenrevia.noz_shz.data.app.model.config.Config;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import lb.ArticlePagerData;

import ob.ArticlePagerPresenter;

/** Once the config is there, searches the articles for the term and makes the pager's data of the results. */
public class DelayedLoadingRunnable implements Function<Config, SingleSource<ArticlePagerData>> {
    private final ArticlePagerPresenter presenter;
    private final String searchTerm;

    public DelayedLoadingRunnable(ArticlePagerPresenter presenter, String searchTerm, int index) {
        this.presenter = presenter;
        this.searchTerm = searchTerm;
    }

    @Override
    public SingleSource<ArticlePagerData> apply(Config config) {
        Single<ArticlePagerData> data = presenter.searchRepository.search(searchTerm).map(presenter::createPagerData);
        return data;
    }
}
