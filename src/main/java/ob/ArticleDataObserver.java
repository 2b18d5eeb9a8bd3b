package ob;

import androidx.lifecycle.Observer;

import com.fenrevia.noz_shz.data.app.model.resort.Article;

import java.util.List;

/** Hands changes of the view model's article list to the presenter. */
public class ArticleDataObserver implements Observer<List<Article>> {
    private final ArticlePagerPresenter presenter;

    public ArticleDataObserver(ArticlePagerPresenter presenter, int index) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(List<Article> articles) {
        presenter.onArticleData(articles);
    }
}
