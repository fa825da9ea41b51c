package com.syremex.keyboard.sdk.p7

import co.quavinia.syremex.services.amazon.DownloadListener

/**
 * A download listener for callers that only wait for the end: the callback runs once the
 * download completes.
 */
class CallbackListener(private val callback: () -> Unit) : DownloadListener() {
    override fun onComplete() {
        callback()
    }
}
