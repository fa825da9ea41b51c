/*
 * Runs drag-gesture detection on a TextFieldController as a suspendable step, sending drag start,
 * movement, stop and cancel events to handlers bound to textFieldState. The integer label is the
 * resume point: 0 starts detection, 1 means execution has resumed after it. create copies the
 * captured controller and state into a fresh instance with a new continuation, and invoke runs
 * that copy from the start.
 */
package com.syremex.keyboard.sdk.compose6

import com.syremex.keyboard.sdk.continuation.CoroutineContinuation
import com.syremex.keyboard.sdk.coroutines.SuspendLambdaBase
import com.syremex.keyboard.sdk.dragging.DragDeltaHandler
import com.syremex.keyboard.sdk.gesturedetect.DragGestures
import com.syremex.keyboard.sdk.layout2.AxisOffsetStrategy
import com.syremex.keyboard.sdk.layout2.TextFieldDefaults
import com.syremex.keyboard.sdk.layout2.TextFieldSuspendFn
import com.syremex.keyboard.sdk.input.TextFieldController
import com.syremex.keyboard.sdk.intrinsics.CoroutineSingletons
import com.syremex.keyboard.sdk.result.ResultUtils

class TextFieldInputCollector(
    val controller: TextFieldController,
    val textFieldState: TextFieldState,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {
    /**
     * label holds 0 before the first run and 1 once detection has begun; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    override fun create(o: Any?, a1: CoroutineContinuation): CoroutineContinuation {
        return TextFieldInputCollector(controller, textFieldState, a1)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // A new instance is built on every invoke, so each run starts with label at 0 and does not
        // share progress with another run.
        return (create(o, o1 as CoroutineContinuation) as TextFieldInputCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        // When resumed with label 1, a failed result is rethrown; otherwise the lambda completes
        // with Unit.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(o)
        } else {
            ResultUtils.throwOnFailure(o)
            // label is set before detectDrag can suspend, so a later resume takes the resumed
            // branch rather than starting detection again.
            this.label = 1
            val state = this.textFieldState
            val onStart = DragStartHandler(state, 0)
            // Cancel and stop both go to DragEndHandler, told apart only by 0 and 1.
            val onCancel = DragEndHandler(state, 0)
            val onStop = DragEndHandler(state, 1)
            val onDrag = DragDeltaHandler(state, 3)
            val defaultStrategy: AxisOffsetStrategy = TextFieldDefaults.defaultStrategy
            val observer = TextFieldSuspendFn(onStart, onDrag, onStop, onCancel, null)
            // Suspends until the drag gesture detection finishes
            var result = DragGestures.detectDrag(controller, observer, this)
            // Any result other than the suspension marker counts as finished, so control falls
            // through to return Unit.
            if (result !== suspended) {
                result = Unit
            }
            if ((if (result !== suspended) Unit else result) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
