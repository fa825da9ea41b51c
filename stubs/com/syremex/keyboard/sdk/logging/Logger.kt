/*
 * Stand-in for the app's analytics logger, which hands events to Firebase Analytics (not in the
 * build): it writes each event with its parameters to the log.
 */
package com.syremex.keyboard.sdk.logging

import android.os.Bundle
import android.util.Log
import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent

object Logger {
    fun trackEvent(event: AnalyticsEvent) = logEvent(event, null)

    fun logEvent(event: AnalyticsEvent, params: Bundle? = null) {
        Log.i("Analytics", "$event ${params ?: ""}")
    }
}
