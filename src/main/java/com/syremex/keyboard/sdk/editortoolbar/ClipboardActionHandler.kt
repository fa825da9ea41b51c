package com.syremex.keyboard.sdk.editortoolbar

import co.quavinia.syremex.core.keyboard.KeyboardHelper

/**
 * Runs an editor bar button's action on the current editor through its context-menu actions.
 * "move" is driven by dragging (EditorExtensionBar.onTouch), so a tap on it does nothing here.
 */
object ClipboardActionHandler : (EditorItem) -> Unit {

    override fun invoke(item: EditorItem) {
        val action = when (item.action) {
            "select" -> android.R.id.selectAll
            "copy" -> android.R.id.copy
            "paste" -> android.R.id.paste
            "cut" -> android.R.id.cut
            else -> return
        }
        KeyboardHelper.getInputConnection()?.performContextMenuAction(action)
    }
}
