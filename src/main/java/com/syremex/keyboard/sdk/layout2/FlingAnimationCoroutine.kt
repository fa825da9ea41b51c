/*
 * Runs drag gestures for a scroll host, one after another, for as long as the parent scope stays
 * active. Each pass waits for a down through DragGestures.awaitDown, then tracks the drag with
 * awaitDrag, which feeds host.velocityTracker and host.events. After each tracked drag, however it
 * ended, exactly one DragStopped carrying the velocity or one DragCancelled is sent to
 * host.events. DragEventLoop consumes those events and is started lazily on the first down.
 */
package com.syremex.keyboard.sdk.layout2

import com.syremex.keyboard.sdk.composition.Locals
import com.syremex.keyboard.sdk.composition.ViewConfig
import com.syremex.keyboard.sdk.coroutines.CoroutineScope
import com.syremex.keyboard.sdk.drag.DragEvent
import com.syremex.keyboard.sdk.drag.DragGestures
import com.syremex.keyboard.sdk.geometry.Position
import com.syremex.keyboard.sdk.launching.Launcher
import com.syremex.keyboard.sdk.locals.LocalValues
import com.syremex.keyboard.sdk.packing.FloatPacking
import com.syremex.keyboard.sdk.pointer.NavWithArguments
import com.syremex.keyboard.sdk.pointer.PointerChange
import com.syremex.keyboard.sdk.scopes.ScopeState
import com.syremex.keyboard.sdk.units.VelocityValues

import java.util.concurrent.CancellationException

class FlingAnimationCoroutine(
    private val host: ScrollHost,
    private val parentScope: CoroutineScope
) : suspend (NavWithArguments) -> Unit {

    override suspend fun invoke(
        i: NavWithArguments
    ) {
        while (ScopeState.isActive(parentScope)) {
            val pair = DragGestures.awaitDown(
                i,
                host.dragFilter,
                host.startCondition,
                host.velocityTracker,
                (host as ScrollHostNode).dragSettings
            )
            if (pair != null) {
                // host.launched limits DragEventLoop to a single launch across all drags on this
                // host.
                if (!host.launched) {
                    host.launched = true
                    Launcher.launch(host.launchScope(), null, null, DragEventLoop(host), 3)
                }
                var isDragSuccessful = false
                try {
                    isDragSuccessful = DragGestures.awaitDrag(
                        i,
                        pair.first as PointerChange,
                        (pair.second as Position).packedValue,
                        host.velocityTracker,
                        host.events,
                        host.reverseDirection,
                        HostCallback(host, 1)
                    )
                } catch (e: CancellationException) {
                    // A cancellation while the parent scope is still active ends only this drag,
                    // which is then reported as cancelled. Once the scope is inactive, the
                    // exception is rethrown and the loop stops.
                    if (!ScopeState.isActive(parentScope)) {
                        throw e
                    }
                } finally {
                    // Report how the drag ended, also when it failed or was cancelled.
                    val maximumVelocity =
                        (LocalValues.currentValueOf(host, Locals.viewConfig) as ViewConfig).maxVelocity()
                    val event: DragEvent = if (isDragSuccessful) {
                        val velocityTracker = host.velocityTracker
                        // The view configuration's maximum velocity is packed for both axes and
                        // used as the limit. The tracker is then reset, so the next drag starts
                        // with no samples.
                        val velocity = velocityTracker.calculate(FloatPacking.pack(maximumVelocity, maximumVelocity))
                        velocityTracker.reset()
                        // With reverseDirection set, both axes are negated; a tracked (120, -40)
                        // is sent as (-120, 40).
                        val sign = if (host.reverseDirection) -1.0f else 1.0f
                        DragStopped(
                            FloatPacking.pack(
                                VelocityValues.getX(velocity) * sign,
                                VelocityValues.getY(velocity) * sign
                            )
                        )
                    } else {
                        DragCancelled.INSTANCE
                    }
                    host.events.trySend(event)
                }
            }
        }
    }
}
