package com.syremex.keyboard.sdk.tasks

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.syremex.keyboard.sdk.executor.TaskExecutor
import com.syremex.keyboard.sdk.mlkit.MultiAdapter
import com.syremex.keyboard.sdk.runnables.TaskWrapper
import com.syremex.keyboard.sdk.background.ImageThemeBackground
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream

/**
 * The constructor order is target, argument, input, taskId, so taskId comes last, unlike
 * MultiTaskCallable.
 */
class ResourceLoadCallable(@JvmField val target: Any?, @JvmField val argument: Any?, @JvmField val input: Any?, @JvmField val taskId: Int) : Callable<Any?> {
    /**
     * Can only be thrown by the FileInputStream opened in branch 1.
     */
    @Throws(FileNotFoundException::class)
    override fun call(): Any? = when (taskId) {
        0 -> CompositionLoader.fromZipAsync(target as Context, argument as ZipInputStream, input as String)
        1 -> (target as ImageThemeBackground).let { theme ->
            val resources = argument as Resources
            val file = input as File
            // Read only the bounds first to pick a sample size that fits the screen width
            val options = BitmapFactory.Options()
            var sampleSize = 1
            options.inJustDecodeBounds = true
            FileInputStream(file).use { stream ->
                BitmapFactory.decodeStream(stream, null, options)
            }
            val width = options.outWidth
            // Capping at the image width means narrow images are never upscaled.
            val maxWidth = Math.min(resources.displayMetrics.widthPixels, width)
            if (width > maxWidth) {
                val halfWidth = width / 2
                // For example, width 4000 and maxWidth 1080 give halfWidth 2000. 2000 is at least
                // 1080, so sampleSize becomes 2. 1000 is below 1080, so the loop stops at 2.
                while (halfWidth / sampleSize >= maxWidth) {
                    sampleSize *= 2
                }
            }
            val scaledOptions = BitmapFactory.Options()
            scaledOptions.inSampleSize = sampleSize
            scaledOptions.inDensity = width
            // The density ratio scales the sampled width to maxWidth. With the numbers above, 2000
            // × 2160 / 4000 = 1080.
            scaledOptions.inTargetDensity = maxWidth * sampleSize
            val bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath, scaledOptions)
            // Matching the display dpi keeps the drawable from being rescaled again when drawn.
            bitmap.density = resources.displayMetrics.densityDpi
            BitmapDrawable(resources, bitmap)
        }
        else -> (target as TaskExecutor).let { executor ->
            val callable = argument as Callable<Any>
            val adapter = input as MultiAdapter<Any>
            // Returns the Future from submit, not the callable's result.
            executor.executorService.submit(TaskWrapper(callable, 28, adapter))
        }
    }
}
