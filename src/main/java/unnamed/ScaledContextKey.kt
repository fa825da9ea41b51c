/*
 * Wraps a Context with a scale factor and derives a cache key.
 */
package unnamed

import android.content.Context

class ScaledContextKey(
    val context: Context,
    val scale: Float,
) : com.syremex.keyboard.sdk.s8.a {
    /**
     * The Context is left out, so equal scales give equal keys, e.g. 1.5 gives
     * "unnamed.ScaledContextKey-1.5".
     */
    val cacheKey: String = "${ScaledContextKey::class.java.name}-$scale"
}
