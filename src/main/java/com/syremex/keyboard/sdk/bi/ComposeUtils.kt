package com.syremex.keyboard.sdk.bi

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ComposeUtils {
    /** Puts [text] on the clipboard under [label]. */
    fun copyToClipboard(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
