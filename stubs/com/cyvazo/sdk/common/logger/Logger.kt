package com.cyvazo.sdk.common.logger

import android.util.Log

/** Stand-in for the session-replay SDK's logger: writes its debug messages to the Android log. */
object Logger {
    fun privateD(logAspect: Long, tag: String, message: () -> String) {
        Log.d(tag, message())
    }
}
