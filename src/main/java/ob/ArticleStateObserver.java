package ob;

import androidx.lifecycle.Observer;

import com.fenrevia.noz_shz.data.app.model.resort.Article;

/** Hands changes of the view model's shown article to the presenter. */
public class ArticleStateObserver implements Observer<Article> {
    private final ArticlePagerPresenter presenter;

    public ArticleStateObserver(ArticlePagerPresenter presenter, int index) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Article article) {
        presenter.onArticleState(article);
    }
}
