/*
 * Waits for the pressed pointer to be lifted and reports how the press ended. On a release it
 * consumes the change, launches PressReleasedTask with anotherDispatcher on scope, and calls
 * onSuccess with the release position. Otherwise it launches PressCancelledTask and passes the
 * position of person.current to onFailure.
 */
package com.syremex.keyboard.sdk.layout2

import com.syremex.keyboard.sdk.ai.AskAiSession
import com.syremex.keyboard.sdk.coroutines.CoroutineScope
import com.syremex.keyboard.sdk.geometry.Position
import com.syremex.keyboard.sdk.launching.Launcher
import com.syremex.keyboard.sdk.pointer.NavWithArguments
import com.syremex.keyboard.sdk.pointer.PointerChange
import com.syremex.keyboard.sdk.pointer.PointerPass

class DispatchResultCoroutine(
    private val scope: CoroutineScope,
    private val onSuccess: (Position) -> Unit,
    private val onFailure: ((Position) -> Unit)?,
    private val person: AskAiSession,
    private val anotherDispatcher: GestureStateHolder
) : suspend (NavWithArguments) -> Unit? {

    override suspend fun invoke(
        event: NavWithArguments
    ): Unit? {
        val up = TapGestures.waitForUp(event, PointerPass.Main)
        if (up != null) {
            up.consume()
            Launcher.launch(scope, null, null, PressReleasedTask(anotherDispatcher), 3)
            onSuccess(Position(up.position))
        } else {
            Launcher.launch(scope, null, null, PressCancelledTask(anotherDispatcher), 3)
            // With no failure callback the coroutine returns null rather than Unit, and this is
            // the only path that does so.
            val onFailure = onFailure ?: return null
            onFailure(
                Position(
                    (person.current as PointerChange).position
                )
            )
        }
        return Unit
    }
}
