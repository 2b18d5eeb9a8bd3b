// Stand-in for the Pushwoosh inbox UI library (not served by any registry): lists the messages the inbox holds
// with the colours, texts and date formatter of PushwooshInboxStyle, or its empty text when there are none.
package com.pushwoosh.inbox.ui.presentation.view.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pushwoosh.inbox.data.PushwooshInbox
import com.pushwoosh.inbox.ui.PushwooshInboxStyle

open class InboxFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val style = PushwooshInboxStyle
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        style.backgroundColor?.let { list.setBackgroundColor(it) }
        fun addText(text: CharSequence?, color: Int? = null, size: Float? = null) = list.addView(TextView(requireContext()).apply {
            this.text = text
            color?.let { setTextColor(it) }
            size?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        })
        if (PushwooshInbox.messages.isEmpty()) addText(style.listEmptyText)
        for (message in PushwooshInbox.messages) {
            addText(message.title, size = style.titleTextSize)
            addText(style.dateFormatter?.transform(message.sendDate) ?: message.sendDate.toString(), style.accentColor)
            addText(message.message)
        }
        return list
    }
}
