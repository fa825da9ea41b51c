/*
 * Attaches one exception to another as suppressed, and does nothing when the reflective method is
 * unavailable.
 */
package com.syremex.keyboard.sdk.ep

open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = SuppressedMethodHolder.addSuppressedMethod
        if (method != null) {
            method.invoke(cause, exception)
        }
    }
}
