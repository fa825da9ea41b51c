/*
 * Runs one of three loading jobs chosen by taskId, casting target, argument and input to that
 * job's types. The jobs read a composition from a zip stream, decode a theme image, or submit a
 * callable to an executor. Mismatched types throw ClassCastException from call().
 */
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

class ResourceLoadCallable(@JvmField val target: Any?, @JvmField val argument: Any?, @JvmField val input: Any?, @JvmField val taskId: Int) : Callable<Any?> {
    @Throws(FileNotFoundException::class)
    override fun call(): Any? = when (taskId) {
        0 -> CompositionLoader.fromZipAsync(target as Context, argument as ZipInputStream, input as String)
        // Decodes the theme image scaled to the screen width, in ImageThemeBackground.decodeImage.
        1 -> (target as ImageThemeBackground).decodeImage(argument as Resources, input as File)
        else -> (target as TaskExecutor).let { executor ->
            val callable = argument as Callable<Any>
            val adapter = input as MultiAdapter<Any>
            // Any taskId other than 0 or 1, negative included, ends here. call() returns whatever
            // submit returns, without waiting for the wrapped callable's own value.
            executor.executorService.submit(TaskWrapper(callable, 28, adapter))
        }
    }
}
