/*
 * Holds the outcome of an image load as a drawable, along with how it was produced: its data
 * source, its memory and disk cache keys, the transformation applied, and whether it was sampled
 * or served as a cached placeholder. Equality and hashing both go by value over all seven fields.
 */
package com.syremex.keyboard.sdk.imagerequest

import android.graphics.drawable.Drawable
import com.syremex.keyboard.sdk.cache.MemoryCacheKey
import com.syremex.keyboard.sdk.transform.Transformation

class DrawableResult(
    override val drawable: Drawable,
    override val dataSource: DataSource,
    val memoryCacheKey: MemoryCacheKey,
    val transformations: Transformation?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is DrawableResult &&
            drawable == other.drawable &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            transformations == other.transformations &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + memoryCacheKey.hashCode()
        // A null transformation or disk key adds 0, so two results that both have null there still
        // hash alike.
        result = 31 * result + (transformations?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
