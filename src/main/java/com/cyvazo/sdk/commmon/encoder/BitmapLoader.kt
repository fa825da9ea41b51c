package com.cyvazo.sdk.commmon.encoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.cyvazo.sdk.common.logger.Logger

private const val LOG_TAG = "BitmapLoader"

/**
 * Load well sampled bitmap from file by width and height
 *
 * @param filePath path to storage
 * @param width
 * @param height
 *
 * returns sampled bitmap with width and height provided, or null when the file is missing,
 * unreadable or not an image
 */
internal fun decodeSampledBitmap(filePath: String, width: Int, height: Int): Bitmap? {
    // The first pass reads only the image size, so no pixel memory is allocated.
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    // Decode bitmap with inJustDecodeBounds=true to get original bitmap width and height
    BitmapFactory.decodeFile(filePath, options)

    // Raw height and width of image
    val imageHeight = options.outHeight
    val imageWidth = options.outWidth

    // Default inSampleSize set to 1,
    var inSampleSize = 1

    // Example: a 4000x3000 image with 500x400 requested. Halves are 2000x1500. The size rises 1,
    // 2, 4 and stops when 1500/8 falls below 400, leaving about 1000x750.
    if (imageHeight > height || imageWidth > width) {
        val halfHeight: Int = imageHeight / 2
        val halfWidth: Int = imageWidth / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize > height
            && halfWidth / inSampleSize > width
        ) {
            inSampleSize *= 2
        }
    }

    options.inSampleSize = inSampleSize

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false
    // RGB_565 has no alpha and uses half the memory of ARGB_8888.
    options.inPreferredConfig = Bitmap.Config.RGB_565
    options.inDither = true

    var copiedBitmap: Bitmap = BitmapFactory.decodeFile(filePath, options) ?: return null

    Logger.privateD(64L, tag = LOG_TAG,
            message = {
                "loadBitmap() width: $width, " +
                        "height: $height, " +
                        "bitmapWidth: ${copiedBitmap.width}, " +
                        "bitmapHeight: ${copiedBitmap.height}"
            }
    )

    // The result is always exactly width x height, so aspect ratio may change.
    if (copiedBitmap.width != width || copiedBitmap.height != height) {
        val resizedBitmap: Bitmap = Bitmap.createScaledBitmap(copiedBitmap, width, height, true)
        // The sampled copy is freed once the scaled one exists.
        copiedBitmap.recycle()
        copiedBitmap = resizedBitmap
    }

    return copiedBitmap
}
