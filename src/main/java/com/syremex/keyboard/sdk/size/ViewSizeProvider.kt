/*
 * Measures a View into a Size, answering at once when layout params or a finished layout give
 * usable dimensions, and otherwise waiting for the next pre-draw pass to try again. computeSize
 * serves both paths, and measure removes its pre-draw listener whether it resumes or is cancelled.
 */
package com.syremex.keyboard.sdk.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeProvider(
    val view: View,
    val includePadding: Boolean
) : SizeProvider {

    /**
     * Returns null if either axis cannot be resolved to WRAP_CONTENT or a positive pixel value.
     */
    private fun computeSize(): Size? {
        // Width: fixed from LayoutParams, else View.getWidth()
        val w = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val vw = view.width
        val pw = if (includePadding) view.paddingLeft + view.paddingRight else 0

        val width = when (w) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> Globals.WRAP_CONTENT
            else -> {
                // E.g. a fixed width of 300 with padding 16+16 gives 268; MATCH_PARENT (-1) gives
                // a non-positive value, so view.width is used instead.
                val fixedW = w - pw
                if (fixedW > 0) PixelDimension(fixedW)
                else {
                    val actualW = vw - pw
                    // Before layout view.width is 0, so this yields null and measure waits.
                    if (actualW > 0) PixelDimension(actualW) else null
                }
            }
        } ?: return null

        // Height: same logic
        val h = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val vh = view.height
        val ph = if (includePadding) view.paddingTop + view.paddingBottom else 0

        val height = when (h) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> Globals.WRAP_CONTENT
            else -> {
                val fixedH = h - ph
                if (fixedH > 0) PixelDimension(fixedH)
                else {
                    val actualH = vh - ph
                    if (actualH > 0) PixelDimension(actualH) else null
                }
            }
        } ?: return null

        return Size(width, height)
    }

    override suspend fun measure(): Size {
        computeSize()?.let { return it }
        return suspendCancellableCoroutine { cont ->
            val vto = view.viewTreeObserver
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    (if (vto.isAlive) vto else view.viewTreeObserver).removeOnPreDrawListener(this)
                    // If the size is still unresolved at pre-draw, the coroutine is cancelled and
                    // measure throws CancellationException rather than waiting further.
                    computeSize()?.let { cont.resume(it) } ?: cont.cancel()
                    return true
                }
            }
            vto.addOnPreDrawListener(listener)
            cont.invokeOnCancellation { (if (vto.isAlive) vto else view.viewTreeObserver).removeOnPreDrawListener(listener) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewSizeProvider) return false
        // Two providers match only for the same view and the same padding flag.
        return view == other.view && includePadding == other.includePadding
    }

    override fun hashCode(): Int {
        return view.hashCode() * 31 + includePadding.hashCode()
    }
}
