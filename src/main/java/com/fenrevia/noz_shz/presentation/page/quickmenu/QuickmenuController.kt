/*
 * An Epoxy controller whose models are check box rows, one per config ressort in config order. All
 * rows read and change one shared in-memory set of chosen ids, which saveState writes back.
 * Toggling a box also raises settingsChanged, which callers can read but not set.
 */
package com.fenrevia.noz_shz.presentation.page.quickmenu

import android.widget.CheckBox
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.fenrevia.noz_shz.App
import com.fenrevia.noz_shz.data.app.model.config.Config
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuRessort
import de.noz.newsapp.R

/**
 * Lists the config's ressorts, each with a check box: the checked ones make up the quick menu. Without a stored
 * choice all ressorts are checked. saveState stores the ids of the checked ressorts, comma-separated.
 */
class QuickmenuController(
    private val config: Config,
    recyclerView: EpoxyRecyclerView,
    fragment: QuickmenuCustomizeFragment
) : EpoxyController() {

    private val preferences = App.instance.appComponent.sharedPreferencesModule
    private val ressorts = config.menuRessorts.orEmpty()
    /**
     * Parses the stored value: "3,7" gives {"3", "7"}, and empty pieces from doubled commas are
     * dropped.
     */
    private val chosen = preferences.getStringSynchronously(PREF_QUICKMENU_RESSORTS)
        ?.split(',')?.filter { it.isNotEmpty() }?.toMutableSet()
        ?: ressorts.map { it.id }.toMutableSet()

    var settingsChanged = false
        private set

    override fun buildModels() {
        ressorts.forEach { add(RessortModel(it)) }
    }

    /**
     * Only ids still in the config are written, so a stored id whose ressort has gone disappears
     * at the next save.
     */
    fun saveState() {
        // Kept in the order of the config.
        preferences.putStringSynchronously(PREF_QUICKMENU_RESSORTS,
            ressorts.map { it.id }.filter { it in chosen }.joinToString(","))
    }

    private inner class RessortModel(private val ressort: ConfigMenuRessort) : EpoxyModel<CheckBox>() {
        init {
            id(ressort.id)
        }

        override fun getDefaultLayout() = R.layout.item_quickmenu_ressort

        override fun bind(view: CheckBox) {
            // Clearing the listener before setting isChecked keeps the binding itself from
            // changing the set or raising settingsChanged, also when a row is reused.
            view.setOnCheckedChangeListener(null)
            view.text = ressort.title
            view.isChecked = ressort.id in chosen
            view.setOnCheckedChangeListener { _, checked ->
                if (checked) chosen.add(ressort.id) else chosen.remove(ressort.id)
                // Set on any toggle, even one that undoes an earlier one.
                settingsChanged = true
            }
        }

        override fun unbind(view: CheckBox) {
            view.setOnCheckedChangeListener(null)
        }
    }

    companion object {
        const val PREF_QUICKMENU_RESSORTS = "quickmenu_ressorts"
    }
}
