package ob;

import androidx.lifecycle.LifecycleOwner;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuRessort;
import com.fenrevia.noz_shz.data.app.model.resort.Article;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.data.app.repository.search.SearchRepository;
import com.fenrevia.noz_shz.presentation.page.articlepager.ArticlePagerFragment;

import common.ConfigHelper;

import de.noz.newsapp.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import lb.ArticlePagerData;

import logging.ErrorLogger;

import pb.ArticlePagerViewModel;

/**
 * Loads the articles of the pager: those of a ressort of the config, or the search results. The
 * article with {@code articleId} is the one the pager opens on.
 */
public class ArticlePagerPresenter {
    public ArticlePagerView view;
    public CompositeDisposable disposables;
    public ArticleDataObserver articleDataObserver;
    public ArticleStateObserver articleStateObserver;
    public SharedPreferencesModule sharedPreferencesModule;
    public int selectedPosition;
    /** The index of the shown article, below 0 until one is shown. */
    public int currentIndex = -1;
    public List<Article> articles;
    public Article lastArticle;
    public ArticlePagerViewModel viewModel;

    public final ThreadingModule threadingModule;
    public final SearchRepository searchRepository;
    public final int articleId;

    public ArticlePagerPresenter(ThreadingModule threadingModule, ConfigResortUseCase configResortUseCase, SearchRepository searchRepository,
                                 SharedPreferencesModule sharedPreferencesModule, int articleId, String ressortIdentifier, int callerFlags,
                                 LifecycleOwner lifecycleOwner, ArticlePagerViewModel viewModel) {
        this.threadingModule = threadingModule;
        this.searchRepository = searchRepository;
        this.sharedPreferencesModule = sharedPreferencesModule;
        this.articleId = articleId;
        this.viewModel = viewModel;
        // A new pager starts without the article list of the previous one.
        viewModel.articleData.setValue(null);
    }

    public <T> void execute(Single<T> single, Consumer<? super T> consumer) {
        disposables.add(single.subscribeOn(threadingModule.getIoScheduler())
                .observeOn(threadingModule.getMainScheduler())
                .subscribe(consumer, ErrorLogger.LOG_ERROR));
    }

    /** Loads the articles of the config's ressort {@code ressortIdentifier} into the view model. */
    public void loadRessortArticles(Config config, String ressortIdentifier) {
        ConfigMenuRessort ressort = ConfigHelper.findRessort(ressortIdentifier, config.menuRessorts);
        if (ressort != null) {
            execute(searchRepository.loadArticles(ressort.url), viewModel.articleData::setValue);
        }
    }

    public void onArticleData(List<Article> articles) {
        if (articles != null) {
            view.setPagerData(createPagerData(articles));
        }
    }

    /** Makes the pager's data of {@code articles}; it opens on the article {@code articleId}, else on the first. */
    public ArticlePagerData createPagerData(List<Article> articles) {
        this.articles = articles;
        int index = 0;
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).articleId == articleId) {
                index = i;
                break;
            }
        }
        return new ArticlePagerData(App.instance.context.getString(R.string.article_pager_tooltip), index + 1, articles);
    }

    public void onArticleShown(Article article) {
        viewModel.articleState.setValue(article);
    }

    /** Turns the pager to {@code article} when it is another of its articles than the shown one. */
    public void onArticleState(Article article) {
        if (article != null && articles != null) {
            for (int i = 0; i < articles.size(); i++) {
                if (articles.get(i).articleId == article.articleId && i != currentIndex) {
                    ((ArticlePagerFragment) view).viewPager.setCurrentItem(i + 1);
                    return;
                }
            }
        }
    }
}
