/*
 * Holds an Int as a SharedFlowImpl whose init emits the initial value, so a value exists before
 * the first read; value reads the newest buffered element under the flow's lock.
 */
package com.syremex.keyboard.sdk.sharedflow

import com.syremex.keyboard.sdk.channels.BufferOverflow
import com.syremex.keyboard.sdk.flow.SharedFlowImpl
import com.syremex.keyboard.sdk.flow.StateFlow

class IntStateFlow(initial: Int) : SharedFlowImpl<Int>(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST), StateFlow<Int> {

    init {
        tryEmit(initial)
    }

    override val value: Int
        get() {
            val current: Int
            synchronized(this) {
                val buffer = this.buffer!!
                // last value held in the ring buffer
                current = (buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
            }
            return current
        }
}
