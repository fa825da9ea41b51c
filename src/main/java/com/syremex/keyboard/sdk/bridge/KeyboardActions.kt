/*
 * Callback whose behaviour is fixed by actionType at construction: 0 passes a number to
 * onAppDrawableRequired and returns its result; any other value commits a string and runs the
 * search action.
 */
package com.syremex.keyboard.sdk.bridge

import co.quavinia.syremex.core.keyboard.KeyboardProvider
import kotlin.jvm.internal.Lambda

class KeyboardActions(val keyboardProvider: KeyboardProvider, val actionType: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (actionType) {
            // Input of the wrong type throws ClassCastException from the casts.
            0 -> keyboardProvider.onAppDrawableRequired((input as Number).toInt())
            else -> {
                // Commits the URL and triggers the editor's search action
                val url = input as String
                keyboardProvider.clearInputConnection()
                // newCursorPosition 0 leaves the cursor before the committed URL.
                keyboardProvider.getInputConnection()?.commitText(url, 0)
                keyboardProvider.getInputConnection()?.performEditorAction(3)
                Unit
            }
        }
    }
}
