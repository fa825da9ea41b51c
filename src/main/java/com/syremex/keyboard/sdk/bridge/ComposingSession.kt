/*
 * Holds composing state for the current editor: the composing text, the last known selection
 * bounds, and flags that SelectionUpdater reads and writes. isDirty starts true, so the first
 * selection update always re-applies the composing region. resetComposition clears the editor's
 * region and the tracked bounds together. The companion paints a composing word in two background
 * colors through the current input connection.
 */
package com.syremex.keyboard.sdk.bridge

import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.SuggestionSpan
import co.quavinia.syremex.core.keyboard.InputMonitor
import co.quavinia.syremex.core.keyboard.KeyboardHelper

class ComposingSession(context: Context, val monitorManager: InputMonitor) {
    val contentResolver: ContentResolver
    var isActive: Boolean = false

    var composingText: String = ""
    val suggestionSpan: SuggestionSpan
    var isComposingPending: Boolean = false
    var selectionEnd: Int = 0

    var selectionStart: Int = 0
    var isSingleCharSelection: Boolean = false

    var isDirty: Boolean = false
    var isComposingEnabled: Boolean = false
    /** In a field without composing, an empty text from the engine deletes the selected character. */
    var deleteWhenNotComposing: Boolean = true

    /**
     * Clears the editor's composing region and the local state together; without an input
     * connection only the local fields are reset.
     */
    fun resetComposition() {
        val ic = KeyboardHelper.getInputConnection()
        ic?.setComposingRegion(0, 0)
        selectionStart = 0
        selectionEnd = 0
        isDirty = false
        composingText = ""
    }

    init {
        // Flag 4 is SuggestionSpan.FLAG_AUTO_CORRECTION; the suggestion array is empty.
        this.suggestionSpan = SuggestionSpan(context, arrayOfNulls(0), 4)
        this.isComposingEnabled = true
        this.isActive = true
        this.contentResolver = context.getContentResolver()
        this.isDirty = true
        this.composingText = ""
    }

    companion object {
        val strongBlueHighlight: Int = Color.parseColor("#99ddff")
        val lightBlueHighlight: Int = Color.parseColor("#e6f7ff")
        val strongRedHighlight: Int = Color.parseColor("#ff9999")
        val lightRedHighlight: Int = Color.parseColor("#ffe6e6")

        // Colors the text before splitIndex with the first color and the rest with the second
        fun applyComposingHighlight(word: String, splitIndex: Int, colors: Pair<Int, Int>) {
            val ic = KeyboardHelper.getInputConnection()
            if (ic != null) {
                // Example: "hello" with splitIndex 2 colors "he" with colors.first and "llo" with
                // colors.second; splitIndex must lie in 0..word.length or setSpan throws.
                val spannable = SpannableString(word)
                spannable.setSpan(
                    BackgroundColorSpan(colors.first),
                    0,
                    splitIndex,
                    0
                )
                spannable.setSpan(
                    BackgroundColorSpan(colors.second),
                    splitIndex,
                    word.length,
                    0
                )
                // Replaces the composing text with the spanned word and puts the cursor after it;
                // without an input connection nothing happens.
                ic.setComposingText(spannable, 1)
            }
        }
    }
}
