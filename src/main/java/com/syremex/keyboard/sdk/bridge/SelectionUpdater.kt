/*
 * Applies a selection to a ComposingSession in one of two ways chosen by mode: 0 moves the
 * editor's selection to the stored bounds, while any other value records new bounds in the session
 * and, if they changed, moves the composing region onto them.
 */
package com.syremex.keyboard.sdk.bridge

import co.quavinia.syremex.core.keyboard.KeyboardHelper
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class SelectionUpdater(val selectionStart: Int, val selectionEnd: Int, val mode: Int) : Lambda<Unit>(1), (ComposingSession) -> Unit {

    override fun invoke(session: ComposingSession) {
        when (mode) {
            // Moves the editor selection
            0 -> {
                val ic = KeyboardHelper.getInputConnection()
                ic?.setSelection(selectionStart, selectionEnd)
            }
            // Tracks a selection change and updates the composing region
            else -> {
                // Negative bounds leave the session untouched, isDirty included.
                if (selectionStart < 0 || selectionEnd < 0) return
                
                // A dirty session counts as changed even when the bounds are equal.
                val wasDifferent = !(session.selectionStart == selectionStart && 
                                     session.selectionEnd == selectionEnd && 
                                     !session.isDirty)
                
                // Example: 5 and 6, or 5 and 5, give true; 5 and 7 give false.
                session.isSingleCharSelection = abs(selectionEnd - selectionStart) == 1 || 
                                               abs(selectionEnd - selectionStart) == 0
                
                if (wasDifferent && session.isComposingEnabled && KeyboardHelper.getAllowComposing()) {
                    if (selectionStart == selectionEnd) {
                        session.composingText = ""
                    }
                    
                    val ic = KeyboardHelper.getInputConnection()
                    ic?.setComposingRegion(selectionStart, selectionEnd)
                }
                
                session.selectionStart = selectionStart
                session.selectionEnd = selectionEnd
                session.isDirty = false
            }
        }
    }
}
