package com.cyvazo.android.core.api

/**
 * Stand-in for the session-replay SDK's public facade. The SDK and its recording service can't be
 * had, so this keeps only the state the app sets: whether recording runs and the user id.
 */
class Smartlook private constructor() {

    val user = User()

    var isRecording = false
        private set

    fun start() {
        isRecording = true
    }

    fun stop() {
        isRecording = false
    }

    class User {
        var identifier: String? = null
    }

    companion object {
        val instance: Smartlook by lazy { Smartlook() }
    }
}
