package com.syremex.keyboard.sdk.datastore

import com.syremex.keyboard.sdk.cq.a
import com.syremex.keyboard.sdk.cq.d
import com.syremex.keyboard.sdk.kp.c0
import com.syremex.keyboard.sdk.kp.g0
import com.syremex.keyboard.sdk.datastore.f0

/**
 * Applies a transform to the current data while holding [mutex] and writes the result through [migrations]
 * when it differs from the current value. Fails once [initializer] reports that initialization is complete.
 */
class DataUpdater(
    val mutex: a,
    val initializer: c0,
    val dataStore: g0<Any?>,
    val migrations: f0,
) {
    /**
     * Holds the mutex for the whole read-transform-write, so concurrent updates apply one after
     * another and each transform sees the previous result.
     */
    suspend fun updateData(
        transform: suspend (Any?) -> Any?,
    ): Any? {
        (mutex as d).e(null)
        // The check sits inside try so the mutex is still released when it throws.
        try {
            check(!initializer.d) {
                "InitializerApi.updateData should not be called after initialization is" + " complete."
            }
            val newDataView = transform(dataStore.d)
            // Ignore writes if the value is unchanged
            if (newDataView != dataStore.d) {
                // Written through migrations before the cached value changes, so if this throws,
                // dataStore.d keeps the old value.
                migrations.k(newDataView)
                dataStore.d = newDataView
            }
            return dataStore.d
        } finally {
            (mutex as d).f(null)
        }
    }
}
