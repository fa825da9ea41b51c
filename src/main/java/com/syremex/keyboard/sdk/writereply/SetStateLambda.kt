/*
 * Replaces one field of the current Init state with a user selection. Index 0 copies in
 * selectedPref from a SelectedPref event, and any other index copies in language from a
 * SelectedOutputLanguage event.
 */
package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.composables.UiCommand

internal class SetStateLambda(private val source: WriteReplyEvent, private val index: Int) : (UiCommand) -> UiCommand {

    fun reduceState(state: UiCommand): UiCommand =
        when (index) {
            // If the state is not Init or the event has the wrong type, the cast throws
            // ClassCastException.
            0 -> (state as Init).copy(selectedPref = (source as SelectedPref).data)
            else -> (state as Init).copy(language = (source as SelectedOutputLanguage).data)
        }

    override fun invoke(state: UiCommand): UiCommand = reduceState(state)
}
