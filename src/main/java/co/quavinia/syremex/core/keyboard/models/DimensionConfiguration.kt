/*
 * Stores screen size in pixels and millimetres plus a bottom inset. setScreenDimensions and
 * setBottomInset fill these fields in either order, and each subclass's toJson renders them. All
 * fields stay at zero until set.
 */
package co.quavinia.syremex.core.keyboard.models

import android.util.DisplayMetrics
import android.view.WindowManager
import com.syremex.keyboard.sdk.ak.b
import com.syremex.keyboard.sdk.zj.n

abstract class DimensionConfiguration {
    @b(value = "screenWidthPixels")
    internal var screenWidthPixels = 0

    @b(value = "screenHeightPixels")
    internal var screenHeightPixels = 0

    @b(value = "screenWidthMillimeters")
    internal var screenWidthMillimeters = 0f

    @b(value = "screenHeightMillimeters")
    internal var screenHeightMillimeters = 0f

    @b(value = "screenHeightBottomOffsetPixels")
    internal var screenHeightBottomOffsetPixels = 0f

    internal abstract fun toJson(gson: n): String

    internal fun setScreenDimensions(windowManager: WindowManager?) {
        // A null manager leaves every field unchanged.
        if (windowManager == null) {
            return
        }
        val metrics = DisplayMetrics()
        // Real metrics give the full display size, including areas taken by system bars.
        windowManager.defaultDisplay.getRealMetrics(metrics)
        screenHeightPixels = metrics.heightPixels
        screenWidthPixels = metrics.widthPixels
        // Pixels to millimeters through the display density (25.4 mm per inch)
        screenWidthMillimeters = (screenWidthPixels * 25.4f) / metrics.xdpi
        // Example: 2400 px tall at 420 ydpi gives 2400 × 25.4 / 420 ≈ 145.1 mm.
        screenHeightMillimeters = (screenHeightPixels * 25.4f) / metrics.ydpi
    }

    internal fun setBottomInset(inset: Int) {
        screenHeightBottomOffsetPixels = inset.toFloat()
    }
}
