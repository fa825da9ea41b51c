package com.syremex.keyboard.sdk.size

import android.content.Context

/**
 * Reports a square whose sides are both the larger display dimension in pixels, so the result does
 * not change with orientation; equality and hash follow the Context.
 */
class ScreenSizeProvider(val context: Context) : SizeProvider {

    override suspend fun measure(): Size {
        val metrics = context.resources.displayMetrics
        // E.g. 1080×2400 pixels gives 2400 for both width and height.
        val dimension = PixelDimension(maxOf(metrics.widthPixels, metrics.heightPixels))
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenSizeProvider) return false
        return context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
