package mainscreen;

import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.model.config.MenuBottom;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of the main screen; holds the loaded config.
 */
public class MainPresenter
{
    public MainView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Config config;
    public final SharedPreferencesModule preferences;

    public MainPresenter(ThreadingModule threadingModule, ConfigResortUseCase configResortUseCase, SharedPreferencesModule preferences)
    {
        this.preferences = preferences;
    }

    /** The config's bottom menu entry at this position, or null when there is none (yet). */
    public static MenuBottom findBottomMenu(Config config, int position)
    {
        if (config == null || config.bottomMenu == null || position >= config.bottomMenu.size())
        {
            return null;
        }
        return config.bottomMenu.get(position);
    }
}
