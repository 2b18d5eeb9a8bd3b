package mapper

import com.fenrevia.noz_shz.data.app.model.config.Config
import io.reactivex.functions.Function
import quickmenu.QuickmenuCustomizePresenter
import state.QuickmenuViewState

/** Maps the loaded config to the quick-menu view state (index 3, the only one in use). */
class ConfigMenuMapper(private val presenter: QuickmenuCustomizePresenter, index: Int) : Function<Config, QuickmenuViewState> {
    override fun apply(config: Config): QuickmenuViewState = presenter.toViewState(config)
}
