// Stand-in for the Pushwoosh inbox UI library (not served by any registry): how the inbox shows a message's date.
package com.pushwoosh.inbox.ui.model.customizing.formatter

import java.util.Date

interface InboxDateFormatter {
    fun transform(date: Date): String
}
