/*
 * Merges several per-file download listeners into one outer listener. Each child registers a
 * FileDownloadState entry in progressMap, and the child's callbacks update that entry before the
 * outer listener is told. Progress goes out as sums over all entries, completion once every entry
 * is complete, and an error only on the first failure.
 */
package co.quavinia.syremex.services.amazon

class CompoundDownloadListener(private val downloadListener: DownloadListener, private val successCallback: ((Boolean) -> Boolean)? = null) : DownloadListener() {
    private val progressMap = mutableMapOf<DownloadListener, FileDownloadState>()

    fun getProgress() = progressMap

    data class FileDownloadState(
            var bytesCurrent: Long = 0,
            var bytesTotal: Long = 0,
            var completed: Boolean = false,
            var error: Boolean = false
    )

    fun addListener(listener: DownloadListener, bytesTotal: Long = 0) {
        progressMap[listener] = FileDownloadState(bytesTotal = bytesTotal)
    }

    fun onComplete(listener: DownloadListener) {
        progressMap[listener]?.completed = true

        if (progressMap.all { it.value.completed }) {
            // With no successCallback the result counts as success. A callback returning false
            // turns completion into an onError on the outer listener.
            val res: Boolean = successCallback?.invoke(true) ?: true
            if (res)
                downloadListener.onComplete()
            else
                downloadListener.onError(IllegalStateException("Not all files where download successfully"))
        }
    }

    fun onError(listener: DownloadListener, error: Throwable) {
        // If already notified no need on notifying again
        if (progressMap.all { !it.value.error }) {
            successCallback?.invoke(false)
            downloadListener.onError(error)
        }
        // The flag is set after the check, so only the first failing child reaches the outer
        // listener and later errors are dropped.
        progressMap[listener]?.error = true
    }

    fun onProgress(listener: DownloadListener, bytesCurrent: Long, bytesTotal: Long) {
        // An unregistered listener updates nothing here, but the sums below are still sent.
        progressMap[listener]?.bytesCurrent = bytesCurrent
        progressMap[listener]?.bytesTotal = bytesTotal

        // Sum all progress to account for total download progress
        val bytesCurrentSum = progressMap.values.sumOf { it.bytesCurrent }
        // Example: children at 30/100 and 50/200 report 80/300 to the outer listener.
        val bytesTotalSum = progressMap.values.sumOf { it.bytesTotal }
        downloadListener.onProgress(bytesCurrentSum, bytesTotalSum)
    }
}
