/*
 * Offers three actions on a chat item: sharing its text through the system chooser, copying it to
 * the clipboard, or opening a flag screen for its meta id.
 */
package com.syremex.keyboard.sdk.askai

import android.content.Context
import android.content.Intent
import com.syremex.keyboard.sdk.valratra.ChatResponse
import com.syremex.keyboard.sdk.bi.ComposeUtils
import com.syremex.keyboard.sdk.functions2.KeyboardUtils

/**
 * Wraps the value in a plain-text ACTION_SEND intent and shows it through a chooser, doing nothing
 * when the value is null.
 */
internal fun share(item: ChatResponse, context: Context) {


    item.value?.let { value ->
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Ask Ai")
            putExtra(Intent.EXTRA_TEXT, value)
        }
        context.startActivity(
            Intent.createChooser(shareIntent, "Share In")
        )
    }


}

/**
 * Hands the value to ComposeUtils.copyToClipboard only when it is non-null.
 */
internal fun copy(item: ChatResponse, context: Context) {
    item.value?.let { value ->
        ComposeUtils.copyToClipboard(context, "", value)
    }
}

// Opens the flag-result screen for the item's attached id, if there is one.
internal fun flag(item: ChatResponse, context: Context) {
    item.meta?.id?.let { id ->
        KeyboardUtils.openFlagResult(context, id)
    }
}
