/*
 * Adapts page-change callbacks in one of two modes, and the constructor fixes which one. Mode 0
 * fans each call out over an internal list. Mode 1 turns a page selection into an
 * extension-selected activity event. Both scroll methods act only in mode 0 and do nothing in mode
 * 1, so onPageSelected is the only method that reaches the panel.
 */
package com.syremex.keyboard.sdk.callbacks3

import co.quavinia.syremex.core.bus.events.ActivityEvent
import co.quavinia.syremex.core.topbar.TopBarPanel
import co.quavinia.syremex.core.topbar.extensions.ExtensionBar
import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * Mode 0 forwards every call to a list of callbacks, mode 1 reports the selected extension of a [TopBarPanel].
 */
@Suppress("UNCHECKED_CAST")
class CallbackList : Callback {

    private val mode: Int
    /**
     * Holds a MutableList<Callback> when mode is 0 and the TopBarPanel when mode is 1, and each
     * method casts it to the type that matches the mode.
     */
    private val target: Any

    constructor() : super() {
        mode = 0
        target = ArrayList<Callback>(3)
    }

    constructor(panel: TopBarPanel) : super() {
        mode = 1
        target = panel
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        if (mode == 0) {
            try {
                val internalCallbacks = (target as MutableList<Callback>)
                for (callback in internalCallbacks) {
                    callback.onPageScrolled(position, offset, offsetPixels)
                }
                return
            } catch (e: ConcurrentModificationException) {
                // The list's iterator fails fast if a callback adds or removes entries during the
                // loop, and that error is rethrown as IllegalStateException with the original as
                // its cause.
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    override fun onPageScrollStateChanged(position: Int) {
        if (mode == 0) {
            try {
                val internalCallbacks = (target as MutableList<Callback>)
                for (callback in internalCallbacks) {
                    callback.onPageScrollStateChanged(position)
                }
                return
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        if (mode == 0) {
            try {
                val internalCallbacks = (target as MutableList<Callback>)
                for (callback in internalCallbacks) {
                    callback.onPageSelected(position)
                }
                // Returning here keeps mode 0 from reaching the TopBarPanel cast below, which
                // would throw on a list.
                return
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }

        // getOrNull turns an out-of-range position into a no-op, and nothing is published while
        // panel.extension is null. For example, position 2 with three extensions publishes
        // ExtensionSelected for the third one with position 2.
        val panel = target as TopBarPanel
        (panel.adapter?.extensions?.getOrNull(position) as ExtensionBar?)?.let { selected ->
            panel.extension?.run {
                eventBus.activity.publish(ActivityEvent.ExtensionSelected(selected, position))
            }
        }
    }
}
