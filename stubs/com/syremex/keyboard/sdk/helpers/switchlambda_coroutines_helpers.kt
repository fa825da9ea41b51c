// Stand-ins for the R8 names actions.SwitchLambda uses for kotlinx.coroutines: the scope, and
// launch with its default mask (BuildersKt.launch$default), handing on to the served library.
package com.syremex.keyboard.sdk.helpers

import com.syremex.keyboard.sdk.common.Action
import com.syremex.keyboard.sdk.constraints.ObserverState
import com.syremex.keyboard.sdk.constraints.SemanticsListener
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ActionModeWrapper {
    /** launch$default: a null context or start (mask bits 1 and 2) is the default one. */
    fun launchTask(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context.takeIf { mask and 1 == 0 } ?: EmptyCoroutineContext, start.takeIf { mask and 2 == 0 } ?: CoroutineStart.DEFAULT, block)

    /** constraintlayout-compose's observed constraint block (the library is not served): handed to its state. */
    fun observeWith(action: Action, state: ObserverState, listener: SemanticsListener) = state.observe(action, listener)
}
