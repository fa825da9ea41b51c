/*
 * Tracks the request bound to one view and reacts when that view is attached or detached. On
 * reattach, the stored delegate's request is enqueued again and a flag is set, which lets the next
 * main-thread getOrCreateResult reuse the current result once. On detach, the handler works
 * through the delegate's members, including clearing the target when it is a ViewTarget.
 */
package com.syremex.keyboard.sdk.imagerequest

import android.os.Looper
import android.view.View
import coil.request.ViewTargetRequestDelegate
import com.syremex.keyboard.sdk.compose.ComposeAlignments
import com.syremex.keyboard.sdk.coroutines.JobHandle
import com.syremex.keyboard.sdk.loader.ImageLoader
import com.syremex.keyboard.sdk.requests.ViewTarget

class ViewTargetRequestManager(view: View) : View.OnAttachStateChangeListener {

    var job: JobHandle? = null
    var result: ComposeAlignments? = null
    var requestDelegate: ViewTargetRequestDelegate? = null

    var isAttached = false

    /**
     * Synchronized because several threads may ask at once. Reuse needs a stored result, the main
     * thread and a pending attach. In every other case the current job is cancelled and dropped,
     * and a new ComposeAlignments replaces result.
     */
    @Synchronized
    fun getOrCreateResult(): ComposeAlignments {
        // Reuse the current result when called on the main thread after the view was attached.
        val currentResult = result
        val isSatisfied = Looper.myLooper() == Looper.getMainLooper() && isAttached
        if (currentResult != null && isSatisfied) {
            // Clear the flag so the result is reused only once.
            isAttached = false
            return currentResult
        }

        job?.cancel(null)
        job = null

        // Otherwise, create a new result.
        return ComposeAlignments().also { result = it }
    }

    override fun onViewAttachedToWindow(v: View) {
        // Without a stored delegate nothing is re-enqueued and isAttached stays as it was.
        val requestDelegate = requestDelegate ?: return

        // Set before enqueueing, so the getOrCreateResult that follows on the main thread reuses
        // the existing result.
        isAttached = true
        (requestDelegate.d as ImageLoader).enqueue(requestDelegate.e)
    }

    override fun onViewDetachedFromWindow(v: View) {
        requestDelegate?.run {
            h.cancel(null)
            val target = f_2
            if (target is ViewTarget<*>) g.clear(target)
            g.clear(this)
        }
    }
}
