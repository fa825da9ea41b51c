/*
 * Pairs a mutex with an optional settings subscriber, with equality and hashing over both.
 */
package com.syremex.keyboard.sdk.monitoring

import com.syremex.keyboard.sdk.bi.SettingsProvider
import com.syremex.keyboard.sdk.cq.Mutex
import com.syremex.keyboard.sdk.cq.MutexImpl

class Dependency(mutex: MutexImpl) {

    val mutex: Mutex = mutex

    var subscriber: SettingsProvider? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency) return false

        if (mutex != other.mutex) return false
        if (subscriber != other.subscriber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mutex.hashCode()
        // Subscriber is mutable, so reassigning it changes this hash; a null subscriber adds 0,
        // e.g. a mutex hash of 7 gives 31 * 7 = 217.
        result = 31 * result + (subscriber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Dependency(mutex=$mutex, subscriber=$subscriber)"
    }
}
