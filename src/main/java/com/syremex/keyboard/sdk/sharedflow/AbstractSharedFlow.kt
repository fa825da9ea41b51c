/*
 * Tracks collector slots for a shared flow in a lazily created array that doubles when full.
 * allocateSlot and freeSlot change slots, collectorCount and nextIndex only while holding the lock
 * on this, then adjust the optional subscriptCount flow afterwards. freeSlot also resumes the
 * continuations that the freed slot hands back. Subclasses supply the array and slot factories.
 */
package com.syremex.keyboard.sdk.sharedflow

import com.syremex.keyboard.sdk.result.Result

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {

    abstract fun createSlotArray(): Array<S?>

    abstract fun createSlot(): S

    @JvmField
    var slots: Array<S?>? = null // allocated when needed

    @JvmField
    var collectorCount: Int = 0

    @JvmField
    var nextIndex: Int = 0 // oracle on which to start linear search

    @JvmField
    var subscriptCount: IntStateFlow? = null

    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        val slot: S
        val subscriptionCount: IntStateFlow?
        synchronized(this) {
            val currentSlots = slots
            val freeSlots: Array<S?> = if (currentSlots == null) {
                createSlotArray().also { slots = it }
            } else if (collectorCount >= currentSlots.size) {
                // A full array grows to twice its size, so 4 collectors in 4 slots give 8; new
                // entries start null and are filled on first use.
                currentSlots.copyOf(newSize = 2 * currentSlots.size).also { slots = it }
            } else {
                currentSlots
            }
            var index = nextIndex
            var newSlot: S
            // Scans circularly from nextIndex, creating missing slots, until allocateLocked
            // accepts one.
            do {
                newSlot = freeSlots[index] ?: createSlot().also { freeSlots[index] = it }
                index++
                if (index >= freeSlots.size) index = 0
            } while (!(newSlot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) // stop when a free slot is found and acquired
            nextIndex = index
            collectorCount++
            slot = newSlot
            subscriptionCount = subscriptCount
        }
        // The counter update runs after leaving the lock on this, so the two locks are never held
        // together.
        if (subscriptionCount != null) {
            synchronized(subscriptionCount) {
                subscriptionCount.tryEmit(subscriptionCount.value + 1)
            }
        }
        return slot
    }

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        val subscriptionCount: IntStateFlow?
        val resumes = synchronized(this) {
            collectorCount--
            subscriptionCount = subscriptCount
            // With no collectors left, the next search restarts at index 0.
            if (collectorCount == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Continuations are resumed outside the lock, and null entries are skipped.
        for (continuation in resumes) {
            continuation?.resumeWith(Result.success(Unit))
        }
        if (subscriptionCount != null) {
            synchronized(subscriptionCount) {
                subscriptionCount.tryEmit(subscriptionCount.value - 1)
            }
        }
    }
}
