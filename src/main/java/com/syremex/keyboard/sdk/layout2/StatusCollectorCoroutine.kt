/*
 * Casts the controller to PointerInputNode and suspends in awaitEventScope with an
 * EventScopeCollector built from band. Any other controller type fails the cast.
 */
package com.syremex.keyboard.sdk.layout2

import com.syremex.keyboard.sdk.pointer.PointerInputNode
import com.syremex.keyboard.sdk.pointer.TextFieldController

class StatusCollectorCoroutine(
    private val band: ScrollViewModel
) : suspend (TextFieldController) -> Unit {

    override suspend fun invoke(
        scope: TextFieldController
    ) {
        (scope as PointerInputNode).awaitEventScope(
            EventScopeCollector(band)
        )
    }
}
