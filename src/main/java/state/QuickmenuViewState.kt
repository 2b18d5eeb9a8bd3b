package state

import com.fenrevia.noz_shz.data.app.model.config.Config

/** What the quick-menu customizing screen shows: its title, its message and the config to list. */
class QuickmenuViewState(val title: CharSequence?, val message: CharSequence?, val config: Config?)
