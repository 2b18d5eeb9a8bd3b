package ressort;

import androidx.lifecycle.LifecycleOwner;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuRessort;
import com.fenrevia.noz_shz.data.app.model.resort.Article;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.data.app.repository.search.SearchRepository;

import java.util.List;

import common.ConfigHelper;
import io.reactivex.Single;
import ressortlist.RessortType;
import viewmodel.MenuViewModel;
import viewmodel.RessortViewModel;

/**
 * The presenter of a ressort page: it loads the articles of a ressort, of the ticker or of the search
 * for the stored term.
 */
public class RessortPresenter {

    public RessortView view;
    public SubscribeComponent subscribeComponent;
    public RessortViewModel ressortViewModel;
    private final ConfigResortUseCase configResortUseCase;
    private final SharedPreferencesModule preferences;

    public RessortPresenter(ConfigResortUseCase configResortUseCase, SharedPreferencesModule preferences,
                            MenuViewModel menuViewModel, RessortViewModel ressortViewModel, LifecycleOwner lifecycleOwner) {
        this.configResortUseCase = configResortUseCase;
        this.preferences = preferences;
        this.ressortViewModel = ressortViewModel;
    }

    /**
     * A ressort's list is loaded from its url, or from the url of the config's ressort with this id
     * when the url is empty (the ticker). The search sends the stored term with whitespace runs as '+'.
     */
    public Single<List<Article>> loadArticles(RessortType type, String id, String url) {
        SearchRepository searchRepository = App.instance.component.getDataModule().getSearchRepository();
        if (type == RessortType.SEARCH) {
            return searchRepository.search(preferences.getStringSynchronously("search_term_key", "").replaceAll("\\s+", "+"));
        }
        if (!url.isEmpty()) {
            return searchRepository.loadArticles(url);
        }
        return configResortUseCase.getConfig(DataSourceStrategy.ANY).flatMap(config -> {
            ConfigMenuRessort ressort = ConfigHelper.findRessort(id, config.menuRessorts);
            return ressort != null ? searchRepository.loadArticles(ressort.url) : Single.error(new IllegalArgumentException("no ressort " + id));
        });
    }
}
