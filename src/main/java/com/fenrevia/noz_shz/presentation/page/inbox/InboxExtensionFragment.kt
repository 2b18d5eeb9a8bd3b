/*
 * Styles the Pushwoosh inbox screen before its view is built, and resets that style when the view
 * goes away. PushwooshInboxStyle is a shared object, so the settings made in onCreateView stay in
 * force until onDestroyView clears the colors. The style has to be set before super.onCreateView
 * runs, because the parent builds its view from those settings.
 */
package com.fenrevia.noz_shz.presentation.page.inbox

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pushwoosh.inbox.ui.PushwooshInboxStyle
import com.pushwoosh.inbox.ui.presentation.view.fragment.InboxFragment

import de.noz.newsapp.R

import compat.ColorCompat

class InboxExtensionFragment : InboxFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        PushwooshInboxStyle.apply {
            // Drops colors left from an earlier setup before the new ones are applied.
            clearColors()
            setDateFormatter(DateFormatter())
            setTitleTextSize(17f)
            setAccentColor(ColorCompat.Resolver.getColor(requireContext(), R.color.actionbar_color))
            setBackgroundColor(Color.WHITE)
            setListEmptyText(getString(R.string.inbox_empty_text))
            setListErrorMessage(getString(R.string.inbox_error_message))
        }.let { super.onCreateView(inflater, container, savedInstanceState) }?.apply {
            setBackgroundColor(
                ColorCompat.Resolver.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }

    override fun onDestroyView() {
        PushwooshInboxStyle.clearColors()
        super.onDestroyView()
    }
}
