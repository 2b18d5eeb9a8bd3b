package quickmenu

import io.reactivex.functions.Consumer
import state.QuickmenuViewState

/** Hands the loaded view state to the presenter's view. */
class ConfigResultConsumer(private val presenter: QuickmenuCustomizePresenter) : Consumer<QuickmenuViewState> {
    override fun accept(viewState: QuickmenuViewState) {
        presenter.view.showState(viewState)
    }
}
