/*
 * Applies the e-paper part of a loaded config. It keeps the e-paper app's package name in
 * packageName and, when teaser text is present, shows that text on the fragment's next button.
 */
package wb;

import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.model.config.ConfigEpaper;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.presentation.page.epaper.EPaperFragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Takes the e-paper app's package name and the teaser text from the config.
 */
public class EPaperPresenter {
    public EPaperView view;
    public CompositeDisposable disposables;
    public final ThreadingModule threadingModule;
    public final ConfigResortUseCase configResortUseCase;
    public String packageName;

    public EPaperPresenter(ThreadingModule threadingModule, SharedPreferencesModule sharedPreferencesModule, ConfigResortUseCase configResortUseCase) {
        this.threadingModule = threadingModule;
        this.configResortUseCase = configResortUseCase;
    }

    public void onConfigLoaded(Config config) {
        ConfigEpaper epaper = config.epaper;
        // A config without an e-paper section changes nothing, so packageName keeps its previous
        // value, which is null on a new presenter.
        if (epaper == null) {
            return;
        }
        packageName = epaper.packageName;
        // view must be an EPaperFragment whose nextButton is bound; the cast in the next step
        // fails for any other view.
        if (epaper.teaserText != null) {
            ((EPaperFragment) view).nextButton.setText(epaper.teaserText);
        }
    }
}
