package co.quavinia.syremex.core.common.extensions.set

import androidx.annotation.Keep

/** Returns the element at the given [index] in the set or throws an [IndexOutOfBoundsException]. */
@Keep
operator fun <T> Set<T>.get(index: Int): T = getOrNull(index) ?: throw IndexOutOfBoundsException()

/** Returns the element at the given [index] in this set or `null` if the [index] runs out of bounds of this collection. */
@Keep
fun <T> Set<T>.getOrNull(index: Int): T? {
    // Scans in iteration order, so cost grows with index; a negative or too-large index returns
    // null.
    forEachIndexed { position, element ->
        if (position == index) return element
    }
    return null
}
