package com.syremex.keyboard.sdk.bridge

import co.quavinia.syremex.core.keyboard.KeyboardHelper

/**
 * Commits the engine's text in place of the composing text and ends the composition. A null
 * text commits nothing.
 */
class CommitTextAction(private val text: String?, private val newCursorPosition: Int) : (ComposingSession) -> Unit {
    override fun invoke(session: ComposingSession) {
        val committed = text ?: return
        KeyboardHelper.getInputConnection()?.commitText(committed, if (newCursorPosition > 0) 1 else 0)
        session.composingText = ""
        session.isDirty = true
    }
}
