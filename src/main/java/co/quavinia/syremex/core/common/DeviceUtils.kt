package co.quavinia.syremex.core.common

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import androidx.annotation.Keep

/**
 * Collection of helper functions to inspect different properties and features of the underlying Android device.
 */
@Keep
object DeviceUtils {

    /**
     * Check if screen orientation is LANDSCAPE.
     */
    @JvmStatic
    val isLandscape: Boolean
        get() = orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Check if device is a Tablet.
     */
    @JvmStatic
    val isTablet: Boolean
        get() = isTablet7 || isTablet10

    /**
     * Get the screen width.
     *
     * @param context Context used to access system services.
     * @return Screen width.
     */
    @JvmStatic
    fun screenWidth(context: Context): Int {
        // This is in pixels and follows the current orientation.
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Get the screen height.
     *
     * @param context Context used to access system services.
     * @return Screen height.
     */
    @JvmStatic
    fun screenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Scale ratio to adapt for Tablet.
     */
    val scaleRatio: Float
        get() = if (isTablet10) {
            // The 10-inch check must come first: any width of 720 or more also passes the 600
            // check, so reversing the order would never yield TAB10_RATIO.
            TAB10_RATIO
        } else if (isTablet7) {
            TAB7_RATIO
        } else {
            1.0f
        }

    /**
     * Scale value to adapt for Tablet.
     *
     * @param value Unscaled float value.
     * @return Scaled value.
     */
    @JvmStatic
    fun scaleToDevice(value: Float): Float {
        // For example, on a 720dp device 10f becomes 16f, and on a phone the value is returned
        // unchanged.
        return scaleRatio * value
    }

    /**
     * Check if device is tablet by screen size
     *
     * @return True if device is tablet by its screen size.
     */
    private val isTablet10: Boolean
        get() = smallestScreenWidth >= TAB10_SIZE

    private val isTablet7: Boolean
        get() = smallestScreenWidth >= TAB7_SIZE

    /**
     * This reads the system Resources rather than a Context, so it reports the device
     * configuration. Smallest width does not change on rotation.
     */
    private val smallestScreenWidth: Int
        get() = Resources.getSystem().configuration.smallestScreenWidthDp

    private val orientation: Int
        get() = Resources.getSystem().configuration.orientation

    /**
     * Thresholds are smallest-width in dp. 600 to 719 counts as a 7-inch tablet and 720 or more as
     * a 10-inch one.
     */
    private const val TAB7_SIZE = 600
    private const val TAB10_SIZE = 720
    private const val TAB7_RATIO = 1.4f
    private const val TAB10_RATIO = 1.6f
}
