/*
 * Formats inbox message dates as day.month, hour:minute, such as 05.03, 14:07, and builds a new
 * SimpleDateFormat on every call.
 */
package com.fenrevia.noz_shz.presentation.page.inbox

import com.pushwoosh.inbox.ui.model.customizing.formatter.InboxDateFormatter

import java.text.SimpleDateFormat
import java.util.Date

class DateFormatter : InboxDateFormatter {
    override fun transform(date: Date): String {
        val format = SimpleDateFormat("dd.MM, HH:mm")
        return format.format(date)
    }
}
