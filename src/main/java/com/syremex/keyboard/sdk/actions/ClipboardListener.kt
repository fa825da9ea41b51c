/*
 * Reacts to clipboard changes by reading the first item of the primary clip and emitting it into
 * the view model's summary flow. Image content is sent as its URI string and anything else as
 * text. The emit is launched on the view model's scope, so this callback does not suspend.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.content.ClipboardManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClipboardListener(val service: KeyboardService): ClipboardManager.OnPrimaryClipChangedListener {
    override fun onPrimaryClipChanged() {
        val systemService = service.application.getSystemService("clipboard")
        val clipboard = systemService as ClipboardManager?
        val clip = clipboard?.primaryClip ?: return

        // An empty clip emits nothing, and only item 0 is read, so any later items are ignored.
        if (clip.itemCount > 0) {
            val mimeType = clip.description.getMimeType(0)
            val isImage = mimeType.startsWith("image", false)
            val item = clip.getItemAt(0)
            // Images are passed on as their URI, everything else as text
            val value = if (isImage) item.uri!!.toString() else item.coerceToText(service).toString()
            val viewModel = service.viewModel
            viewModel.viewModelScope.launch { viewModel.summaryFlow.emit(value) }
        }
    }
}
