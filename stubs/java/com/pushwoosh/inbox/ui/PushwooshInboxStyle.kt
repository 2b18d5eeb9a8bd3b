// Stand-in for the Pushwoosh inbox UI library (not served by any registry): the shared style the inbox list reads.
package com.pushwoosh.inbox.ui

import com.pushwoosh.inbox.ui.model.customizing.formatter.InboxDateFormatter

object PushwooshInboxStyle {
    private var formatter: InboxDateFormatter? = null
    private var titleSize: Float? = null
    private var accent: Int? = null
    private var background: Int? = null
    private var emptyText: CharSequence? = null
    private var errorMessage: CharSequence? = null

    val dateFormatter get() = formatter
    val titleTextSize get() = titleSize
    val accentColor get() = accent
    val backgroundColor get() = background
    val listEmptyText get() = emptyText

    fun setDateFormatter(value: InboxDateFormatter?) { formatter = value }
    fun setTitleTextSize(value: Float?) { titleSize = value }
    fun setAccentColor(value: Int?) { accent = value }
    fun setBackgroundColor(value: Int?) { background = value }
    fun setListEmptyText(value: CharSequence?) { emptyText = value }
    /**
     * Stored but never readable in this stub, unlike Pushwoosh, whose style also exposes
     * listErrorMessage for reading.
     */
    fun setListErrorMessage(value: CharSequence?) { errorMessage = value }

    fun clearColors() {
        accent = null
        background = null
    }
}
