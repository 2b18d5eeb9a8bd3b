// Stand-in for the Pushwoosh inbox library (not served by any registry): the push messages the inbox holds.
package com.pushwoosh.inbox.data

import java.util.Date

class InboxMessage(val title: String, val message: String, val sendDate: Date)

object PushwooshInbox {
    val messages = mutableListOf<InboxMessage>()
}
