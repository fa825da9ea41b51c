/*
 * Base callback type with empty defaults, so subclasses override only the events they need.
 */
package co.quavinia.syremex.services.amazon

abstract class DownloadListener {
    open fun onProgress(bytesCurrent: Long, bytesTotal: Long) {}
    open fun onError(error: Throwable) {}
    open fun onComplete() {}
}
