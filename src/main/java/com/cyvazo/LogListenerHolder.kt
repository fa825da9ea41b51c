/*
 * Keeps one timestamp and a set of log listeners to back the LogListenerStorage interface.
 */
package com.cyvazo

import com.cyvazo.sdk.log.LogListener

internal class LogListenerHolder : LogListenerStorage {

    private var timestamp: Long = 0L

    private val listeners = HashSet<LogListener>()

    override fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    override fun getTimestamp(): Long {
        return timestamp
    }

    /**
     * Returns the internal set itself, so callers change the stored listeners directly.
     */
    override fun getListeners(): HashSet<LogListener> {
        return listeners
    }

}
