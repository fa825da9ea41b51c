/*
 * Describes one image load as an immutable value: the context, the bitmap config and optional
 * color space, the size and scale to decode at, the hardware, RGB_565 and inexact-size allowances,
 * an optional disk cache key, the target, tags, parameters and separate memory, disk and network
 * cache policies. Changing a field means building a new request, as withConfig does for the bitmap
 * config. Requests compare and hash by value, so Tags and Parameters take part through their own
 * map-based equality.
 */
package com.syremex.keyboard.sdk.imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import com.syremex.keyboard.sdk.size.Scale
import com.syremex.keyboard.sdk.size.Size
import com.syremex.keyboard.sdk.mq.ImageTarget

class ImageRequest(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val sizeResolver: Size,
    val scale: Scale,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val allowInexactSize: Boolean,
    val diskCacheKey: String?,
    val target: ImageTarget,
    val tags: Tags,
    val parameters: Parameters,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
) {
    /**
     * Builds a copy that differs only in config. Every other field, including context and target,
     * is passed through unchanged, so the original request is left as it was.
     */
    fun withConfig(config: Bitmap.Config): ImageRequest {
        return ImageRequest(
            context,
            config,
            colorSpace,
            sizeResolver,
            scale,
            allowHardware,
            allowRgb565,
            allowInexactSize,
            diskCacheKey,
            target,
            tags,
            parameters,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
        )
    }

    override fun equals(other: Any?): Boolean {
        // Requests are equal only when every listed field matches, apart from the color space rule
        // below.
        return this === other ||
            other is ImageRequest &&
            context == other.context &&
            config == other.config &&
            // Color spaces are only compared where the platform supports them.
            (Build.VERSION.SDK_INT < 26 || colorSpace == other.colorSpace) &&
            sizeResolver == other.sizeResolver &&
            scale == other.scale &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            allowInexactSize == other.allowInexactSize &&
            diskCacheKey == other.diskCacheKey &&
            target == other.target &&
            tags == other.tags &&
            parameters == other.parameters &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Folds the fields in declaration order with the multiplier 31. A null colorSpace or
     * diskCacheKey contributes 0.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + allowInexactSize.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + target.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
