/*
 * Extends Resources to read the configuration's primary locale and to convert dp values to pixels
 * using the display density.
 */
package co.quavinia.syremex.core.common.extensions.resources

import android.content.res.Resources
import android.os.Build

import androidx.annotation.Keep

import java.util.Locale

@get:Keep
val Resources.locale: Locale
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            configuration.locales[0]
        } else {
            configuration.locale
        }
    }

/**
 * The result stays an unrounded Float, e.g. 10dp at density 2.0 gives 20.0.
 */
@Keep
fun Resources.dp2px(dp: Float) = (dp * displayMetrics.density)
