/*
 * Pairs an ImageVector with integer flags as a data class, so both fields together decide equality
 * and hashing.
 */
package com.syremex.keyboard.sdk.cache2

import androidx.compose.ui.graphics.vector.ImageVector

internal data class ImageVectorKey(
    val imageVector: ImageVector,
    val configFlags: Int
) {
    override fun toString(): String =
        "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
}
