package com.syremex.keyboard.sdk.background

import android.content.res.Resources
import co.quavinia.syremex.core.keyboard.InputView
import co.quavinia.syremex.core.themes.KeyboardTheme
import com.syremex.keyboard.sdk.backgroundbase.PackageChangeListener
import android.graphics.drawable.Drawable
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import java.io.FileInputStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class ImageThemeBackground(view: InputView, theme: KeyboardTheme) :
    PackageChangeListener(
        view,
        theme
    ) {
    /**
     * Starts as EmptyDisposable.INSTANCE so stop() and loadImageBackground have something to dispose before
     * the first load.
     */
    var imageSubscription: io.reactivex.rxjava3.disposables.Disposable = io.reactivex.rxjava3.internal.disposables.EmptyDisposable.INSTANCE

    // While set, start() does not reload the image.
    var pendingRefresh = false

    init {
        loadImageBackground(view, theme)
    }

    override fun start() {
        if (pendingRefresh) return
        loadImageBackground(this.view as InputView, this.theme as KeyboardTheme)
    }

    override fun stop() {
        this.imageSubscription.dispose()
    }

    fun loadImageBackground(
        view: InputView,
        theme: KeyboardTheme
    ) {
        val resources: Resources = view.resources
        val backgroundImage: File? = theme.image
        // The previous load is disposed first, so an earlier, slower load cannot deliver over a
        // newer one.
        this.imageSubscription.dispose()
        // A missing or zero-length file skips loading, and the image is cleared directly.
        if (backgroundImage != null && backgroundImage.exists() && backgroundImage.length() > 0) {
            val observer = Single.fromCallable { decodeImage(resources, backgroundImage) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A failed load leaves the keyboard without an image, as a missing file does.
                .subscribe({ drawable -> showImage(view, drawable) }, { showImage(view, null) })
            // The observer is kept so stop() and the next load can dispose it.
            this.imageSubscription = observer
        } else {
            showImage(view, null)
        }
    }

    /** Decodes the theme image scaled down to fit the screen width. */
    fun decodeImage(resources: Resources, file: File): Drawable {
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
        return BitmapDrawable(resources, bitmap)
    }

    private fun showImage(view: InputView, drawable: Drawable?) {
        view.binding.backgroundImage.setImageDrawable(drawable)
    }
}
