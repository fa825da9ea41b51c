package com.syremex.keyboard.sdk.exceptions

import com.syremex.keyboard.sdk.ep.b

open class SuppressedExceptionHandler : b() {

    final override fun a(cause: Throwable, exception: Throwable) {
        val sdk = AndroidVersion.sdkInt
        // Unknown or API 19+ platforms attach the suppressed exception directly
        if (sdk == null || sdk >= 19) {
            cause.addSuppressed(exception)
        } else {
            // Known levels below 19 fall back to the base class handling.
            super.a(cause, exception)
        }
    }
}
