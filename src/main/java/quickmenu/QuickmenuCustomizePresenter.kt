/*
 * Builds the quick-menu customizing screen's state from a loaded config and finishes the screen on
 * save. toViewState pairs the title of the config's "quickMenu" settings entry, or null without
 * one, with the localized message and the config itself. ConfigResultConsumer then hands that
 * state to the view.
 */
package quickmenu

import androidx.fragment.app.FragmentActivity
import com.fenrevia.noz_shz.component.module.ThreadingModule
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule
import com.fenrevia.noz_shz.data.app.model.config.Config
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase
import de.noz.newsapp.R
import io.reactivex.disposables.CompositeDisposable
import state.QuickmenuViewState
import viewmodel.MenuViewModel

class QuickmenuCustomizePresenter(
    val viewModel: MenuViewModel,
    val threadingModule: ThreadingModule,
    val configResortUseCase: ConfigResortUseCase,
    val preferences: SharedPreferencesModule,
    val activity: FragmentActivity,
    val openedFromMain: Boolean
) {
    /**
     * Set after construction; save and ConfigResultConsumer both read it, so either throws if it
     * is still unassigned.
     */
    lateinit var view: QuickmenuCustomizeView
    lateinit var disposables: CompositeDisposable

    /** The title is the config's "quickMenu" settings entry, if there is one. */
    fun toViewState(config: Config): QuickmenuViewState = QuickmenuViewState(
        config.menuSettings?.firstOrNull { it.id == "quickMenu" }?.title,
        activity.getString(R.string.quickmenu_message),
        config
    )

    /** Stores the choice only when the user changed it, then closes the screen. */
    fun save() {
        if (view.hasSettingsChanged()) {
            view.saveSettings()
        }
        // Runs whether or not anything was saved, so an unchanged screen still closes.
        view.close()
    }
}
