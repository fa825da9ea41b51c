/*
 * Loads an S3 object, parses it with a subclass's parse(), caches the result and hands it to
 * queued callbacks. refresh() runs the request and parse on the io scheduler and delivers on the
 * main thread to onProcessed or onError. Both of those pass one value to every waiting callback
 * and then clear the queue. Callbacks added while a load runs wait for that same result.
 */
package co.quavinia.syremex.services.amazon

import android.util.Log
import com.amazonaws.services.s3.model.GetObjectRequest
import com.amazonaws.services.s3.model.S3Object
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import com.syremex.keyboard.sdk.qn.b
import com.syremex.keyboard.sdk.vo.a
import java.io.InputStreamReader

abstract class AmazonS3ContentProvider<T : Any>(private val clientProvider: a<*>) {

    var content: T? = null
    /**
     * Replaced by each new subscription in refresh, which checks it before starting another load.
     */
    private var disposable: b = com.syremex.keyboard.sdk.tn.c.INSTANCE
    /**
     * Callbacks waiting for the current load; emptied after each result or error.
     */
    private val callbacks: MutableList<Function1<T?, Unit>> = mutableListOf()

    abstract val bucketName: String
    abstract val key: String

    open fun parse(): T {
        throw IllegalArgumentException("Parse not implemented")
    }

    /**
     * Each read is a new blocking getObject request. The cast throws if clientProvider.get() does
     * not return an AmazonS3ClientWrapper.
     */
    private val s3Object: S3Object?
        get() = (clientProvider.get() as AmazonS3ClientWrapper).client.getObject(GetObjectRequest(bucketName, key))

    val reader: InputStreamReader?
        get() {
            return s3Object?.objectContent?.let { InputStreamReader(it, Charsets.UTF_8) }
        }

    /**
     * With content cached, the callback runs at once on the caller's thread; otherwise it waits
     * for a refresh.
     */
    fun get(callback: ((T?) -> Unit)? = null) {
        val existingContent = content
        if (existingContent != null) {
            callback?.invoke(existingContent)
        } else {
            refresh(callback)
        }
    }

    /**
     * Parses on the calling thread and does not store the result in content, so repeated calls
     * download again.
     */
    fun blockingGet(): T? = content ?: parse()

    fun refresh(callback: ((T?) -> Unit)? = null) {
        callback?.let { callbacks.add(it) }

        // Starts a new load only when none is running
        if (disposable.isDisposed()) {
            // identityId calls back synchronously, so parse also runs on the io thread that the
            // emitter runs on.
            val source = Single.create { emitter: SingleEmitter<T> -> refreshIdentityAndParse(emitter) }
                    .subscribeOn(Schedulers.io())
            val observed = source.observeOn(AndroidSchedulers.mainThread())
            val observer = observed.subscribe(::onProcessed, ::onError)
            disposable = observer
        }
    }

    private fun refreshIdentityAndParse(emitter: SingleEmitter<T>) {
        refreshIdentity { _ ->
            try {
                // The identity result is ignored; any exception from parse, including a failed
                // request, goes to onError.
                parse()?.let { emitter.onSuccess(it) }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    private fun refreshIdentity(callback: ((String?) -> Unit)?) {
        (clientProvider.get() as AmazonS3ClientWrapper).identityId { callback?.invoke(it) }
    }

    private fun onContentUpdated(content: T?) {
        callbacks.iterator().forEach { it.invoke(content) }
        callbacks.clear()
    }

    /**
     * Earlier content stays cached; the waiting callbacks receive null.
     */
    internal fun onError(e: Throwable) {
        Log.w("Syremex", "Error downloading content: " + e.message, e)
        onContentUpdated(null)
    }

    internal fun onProcessed(content: T?) {
        this@AmazonS3ContentProvider.content = content
        onContentUpdated(content)
    }

    /**
     * Only clears the cache, so the next get starts a load; a load already running is left alone.
     */
    fun resetContent() {
        content = null
    }

}
