/*
 * Keeps the remote invalidation callbacks for a multi-instance invalidation service, and when a
 * callback's process dies it removes that callback's Int cookie from the service's e.
 */
package com.syremex.keyboard.sdk.invalidation

import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class InvalidationCallbackList(
    private val service: MultiInstanceInvalidationService,
) : RemoteCallbackList<InvalidationCallback>() {
    override fun onCallbackDied(callback: InvalidationCallback, cookie: Any) {
        // The cookie is cast to Int, so a registration made with a cookie of any other type throws
        // here.
        service.e.remove(cookie as Int)
    }
}
