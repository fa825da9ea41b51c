/*
 * Sets the keyboard background in one of two ways, chosen by index. With index 0 it follows the
 * foreground app and fills the background with the dominant colour of that app's icon. With index
 * 1 it hands the work to an ImageThemeBackground and lays the theme's gradient or plain background
 * colour underneath it. The listener calls start(), onPackageChanged() and stop(), and each
 * branches on index again.
 */
package com.syremex.keyboard.sdk.background

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import co.quavinia.syremex.core.keyboard.InputView
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.themes.KeyboardTheme
import com.syremex.keyboard.sdk.backgroundbase.PackageChangeListener
import androidx.palette.graphics.Palette
import kotlin.math.max

class AppIconThemeBackground(view: InputView, theme: KeyboardTheme, val index: Int) : PackageChangeListener(
    view,
    theme
) {
    /**
     * With index 1 this holds the ImageThemeBackground. With index 0 it holds the last package
     * name applied, so a repeat of the same package does nothing.
     */
    var imageTheme: Any?

    init {
        // Only index 1 builds the image background here. Every other index starts with null.
        when (index) {
            1 -> {
                imageTheme = ImageThemeBackground(view, theme)
                val backgroundGradient = theme.backgroundGradient
                // A gradient needs at least two colours. With none or one, the plain background
                // colour is used.
                if ((backgroundGradient?.size ?: 0) > 1) {
                    view.binding.content.background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        theme.backgroundGradient?.let { it.toIntArray() })
                } else {
                    view.binding.content.setBackgroundColor(theme.background)
                }
            }

            else -> {
                imageTheme = null
            }
        }
    }

    override fun start() {
        // Index 0 applies the current app's colour at once rather than waiting for the first
        // package change. When no package name is available, it does nothing.
        when (this.index) {
            0 -> {
                val currentPackageName: String? = KeyboardHelper.currentPackageName()
                if (currentPackageName != null) {
                    applyPackageBackground(currentPackageName)
                }
            }

            else -> {
                (this.imageTheme as ImageThemeBackground).start()
            }
        }
    }

    override fun onPackageChanged(packageName: String) {
        when (this.index) {
            0 -> applyPackageBackground(packageName)
        }
    }

    override fun stop() {
        when (this.index) {
            // Clearing the stored package name makes the next start() or package change recolour
            // the background, even for the same app.
            0 -> this.imageTheme = null
            else -> (this.imageTheme as ImageThemeBackground).imageSubscription.dispose()
        }
    }

    // Uses a colour taken from the given app's icon as the keyboard background.
    fun applyPackageBackground(packageName: String) {
        // This compares the stored value with the package name, so an unchanged app skips the icon
        // decode and palette work.
        if (this.imageTheme != packageName) {
            this.imageTheme = packageName
            val inputView: InputView = this.view as InputView
            // runCatching turns any failure, such as a package with no icon, into a null colour,
            // and the background is then left unchanged.
            val color: Int? = runCatching {
                inputView.context.packageManager.getApplicationIcon(packageName)
            }.getOrNull()?.let { drawable ->
                val color = android.graphics.Color.rgb(20, 20, 20)
                val bitmap: Bitmap? = if (drawable is BitmapDrawable) {
                    drawable.bitmap
                } else {
                    // Intrinsic sizes can be -1 for drawables without a fixed size, and
                    // createBitmap rejects sizes below 1, so each side is at least 1 pixel.
                    Bitmap.createBitmap(
                        max(1, drawable.intrinsicWidth),
                        max(1, drawable.intrinsicHeight),
                        Bitmap.Config.ARGB_8888
                    ).also { physicalBitmap ->
                        val canvas = Canvas(physicalBitmap)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                    }
                }
                bitmap?.let { bitmapValue ->
                    Palette.from(bitmapValue).generate().dominantSwatch?.rgb
                } ?: color
            }
            if (color != null) {
                inputView.binding.content.setBackgroundColor(color)
                // The background image is removed so the icon colour is not hidden behind it.
                inputView.binding.backgroundImage.setImageDrawable(null)
                KeyboardHelper.updateThemeWithBackgroundColor(color)
            }
        }
    }
}
