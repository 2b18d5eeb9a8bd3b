/*
 * Lets the user customize the quick menu: it loads the menu config, shows it in an Epoxy list
 * through QuickmenuController, and offers save and close buttons. The presenter is created in
 * onCreateView. In onStart it gets this fragment as its view and a fresh set of subscriptions, and
 * onStop ends those subscriptions. On each start and stop the view model is told whether the
 * customize screen is open, and the opened-from-main flag picks which setter is used. showState
 * must run before saveSettings or hasSettingsChanged, because both of them use the controller that
 * showState creates.
 */
package com.fenrevia.noz_shz.presentation.page.quickmenu

import util.DimensionUtils

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.fenrevia.noz_shz.App
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy

import de.noz.newsapp.R

import mapper.ConfigMenuMapper
import base.BaseFragment
import state.QuickmenuViewState
import io.reactivex.disposables.CompositeDisposable
import quickmenu.ConfigResultConsumer
import quickmenu.QuickmenuCustomizePresenter
import quickmenu.QuickmenuCustomizeView
import event.ViewClickEvent
import logging.ErrorLogger
import viewmodel.MenuViewModel

class QuickmenuCustomizeFragment : BaseFragment(), QuickmenuCustomizeView, View.OnClickListener {

    private lateinit var recyclerView: EpoxyRecyclerView
    private var saveButton: View? = null
    private var closeButton: View? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null

    private var presenter: QuickmenuCustomizePresenter? = null

    /**
     * Assigned in showState once the config arrives; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: QuickmenuController

    override fun saveSettings() {
        controller.saveState()
    }

    override fun onClick(v: View) {
        // Listeners exist only between onResume and onPause, so the presenter is already set by
        // the time a click arrives.
        val presenter = presenter!!
        when (ViewClickEvent(v.id, v.tag).id) {
            R.id.button_save -> presenter.save()
            // Close goes through the presenter's view, which onStart set to this fragment.
            R.id.button_close -> presenter.view.close()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupActivity(activity)
        return inflater.inflate(R.layout.fragment_quickmenu_customize, container, false)
            .apply {
                recyclerView = findViewById(R.id.recyclerview)
                closeButton = findViewById(R.id.button_close)
                // The title and message views are looked up with ids from the Pushwoosh R class,
                // not the app's own.
                titleView = findViewById(com.pushwoosh.R.id.title)
                messageView = findViewById(com.pushwoosh.R.id.text)
                saveButton = findViewById(R.id.button_save)

                // The view model comes from the activity, so its open flags are shared with other
                // screens of the same activity.
                presenter = QuickmenuCustomizePresenter(
                    ViewModelProvider(requireActivity()).get(MenuViewModel::class.java),
                    App.instance.appComponent.threadingModule,
                    App.instance.appComponent.dataModule.configResortUseCase,
                    App.instance.appComponent.sharedPreferencesModule,
                    requireActivity(),
                    arguments?.getBoolean("arg_opened_from_main") ?: false
                )
            }
    }

    override fun onResume() {
        super.onResume()
        // Set here and removed in onPause, so clicks reach the presenter only while the fragment
        // is resumed.
        saveButton!!.setOnClickListener(this)
        closeButton!!.setOnClickListener(this)
    }

    override fun onPause() {
        saveButton!!.setOnClickListener(null)
        closeButton!!.setOnClickListener(null)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        presenter!!.view = this@QuickmenuCustomizeFragment

        with(presenter!!) {
            // A new container on each start, because onStop disposed the previous one, and a
            // disposed CompositeDisposable disposes anything added to it later.
            disposables = CompositeDisposable()


            // Starting sets the matching flag to false, and onStop sets the same flag back to
            // true.
            if (openedFromMain) {
                viewModel.setCustomizeOpen(false)
            } else {
                viewModel.setCustomizeClosed(false)
            }

            // Loads the config on the IO scheduler, maps it with ConfigMenuMapper and delivers it
            // on the main thread to ConfigResultConsumer; errors are only logged.
            disposables.add(
                configResortUseCase.getConfig(DataSourceStrategy.ANY)
                    .map(ConfigMenuMapper(this, 3))
                    .subscribeOn(threadingModule.ioScheduler)
                    .observeOn(threadingModule.mainScheduler)
                    .subscribe(ConfigResultConsumer(this), ErrorLogger.LOG_ERROR)
            )
        }
    }

    override fun onStop() {
        with(presenter!!) {
            if (openedFromMain) {
                viewModel.setCustomizeOpen(true)
            } else {
                viewModel.setCustomizeClosed(true)
            }
            // Cancels a load that is still running, so no result reaches showState after stop.
            disposables.dispose()
        }

        super.onStop()
    }

    /**
     * Reads the controller, so calling this before showState throws.
     */
    override fun hasSettingsChanged() = controller.settingsChanged

    override fun showState(viewState: QuickmenuViewState) {
        with(viewState) {
            // A null title or message leaves the text already shown in place.
            title?.let { titleView!!.text = it }
            message?.let { messageView!!.text = it }
            // A page view is tracked only when the config has a menu setting whose id is
            // quickMenu.
            config?.menuSettings?.firstOrNull { it.id.contentEquals("quickMenu") }?.let {
                trackPageView(null, it.trackingName, "einstellungen")
            }
            // config is asserted to be non-null here, so a view state without it throws; each call
            // replaces the controller with a new one.
            controller = QuickmenuController(config!!, recyclerView, this@QuickmenuCustomizeFragment)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // showState runs again on every start, and the view keeps its one decoration.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(BottomSpacingDecoration(DimensionUtils.dpToPx(100f)))
            }
            recyclerView.setControllerAndBuildModels(controller)
        }
    }


    /**
     * Adds space below the last adapter item only: with 8 items, position 7 gets the spacing and
     * positions 0 to 6 get none.
     */
    private inner class BottomSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // Views that are being removed or are not yet bound have no adapter position, so they
            // get no offset.
            if (itemPosition == RecyclerView.NO_POSITION) {
                return
            }

            if (itemPosition == state.itemCount - 1) {
                outRect.bottom = spacing
            }

        }
    }
}
