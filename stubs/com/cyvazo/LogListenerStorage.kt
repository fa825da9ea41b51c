package com.cyvazo

import com.cyvazo.sdk.log.LogListener

/** Stand-in for the session-replay SDK's log-listener store that LogListenerHolder implements. */
internal interface LogListenerStorage {
    fun setTimestamp(timestamp: Long)
    fun getTimestamp(): Long
    fun getListeners(): HashSet<LogListener>
}
