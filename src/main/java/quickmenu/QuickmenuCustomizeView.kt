/*
 * Screen contract the quick-menu presenter drives: showing state, detecting changes, saving and
 * closing.
 */
package quickmenu

import state.QuickmenuViewState

interface QuickmenuCustomizeView {
    fun saveSettings()
    fun hasSettingsChanged(): Boolean
    fun showState(viewState: QuickmenuViewState)
    fun close()
}
