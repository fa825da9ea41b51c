/*
 * Downloads one S3 object to a local file through the wrapper's transfer utility and reports the
 * outcome to a DownloadListener. CompletableDownloadListener adapts that listener to an Rx
 * CompletableEmitter. On completion it first tells an optional callback true, and on error it
 * tells it false, before signalling the emitter.
 */
package co.quavinia.syremex.services.amazon

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.syremex.keyboard.sdk.qn.b
import com.syremex.keyboard.sdk.vo.a
import java.io.File

abstract class AmazonS3FileProvider<T>(private val clientProvider: a<*>) {
    abstract val bucketName: String
    abstract val key: String

    private var disposable: b = com.syremex.keyboard.sdk.tn.c.INSTANCE
    private val callbacks: MutableList<(T) -> Unit> = mutableListOf()


    class CompletableDownloadListener constructor(
            private val emitter: io.reactivex.rxjava3.core.CompletableEmitter,
            private val callback: ((Boolean) -> Unit)? = null
    ) : DownloadListener() {
        override fun onComplete() {
            callback?.invoke(true)
            emitter.onComplete()
        }

        override fun onError(error: Throwable) {
            callback?.invoke(false)
            emitter.onError(error)
        }
    }

    /**
     * Returns once the transfer is started; the file is written in the background and only the
     * listener hears the result.
     */
    fun download(destination: File, listener: DownloadListener) {
        val transfer = (clientProvider.get() as AmazonS3ClientWrapper).transferUtility.download(bucketName, key, destination)
        transfer.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                // Only COMPLETED reaches the listener; all other state changes are ignored here.
                if (state == TransferState.COMPLETED) {
                    listener.onComplete()
                }
            }

            // Progress is not passed on.
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            override fun onError(id: Int, ex: Exception) {
                listener.onError(ex)
            }
        })
    }
}
