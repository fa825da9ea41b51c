/*
 * A child listener that registers itself with a CompoundDownloadListener when constructed. It
 * forwards each callback to that listener with itself as the key, so each child's state is tracked
 * separately.
 */
package co.quavinia.syremex.services.amazon

class CompoundableDownloadListener(private val compoundListener: CompoundDownloadListener, bytesTotal: Long = 0) : DownloadListener() {
    init {
        compoundListener.addListener(this, bytesTotal)
    }

    override fun onComplete() {
        compoundListener.onComplete(this)
    }

    override fun onError(error: Throwable) {
        compoundListener.onError(this, error)
    }

    override fun onProgress(bytesCurrent: Long, bytesTotal: Long) {
        compoundListener.onProgress(this, bytesCurrent, bytesTotal)
    }
}
