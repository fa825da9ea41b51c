/*
 * Lets keyboard tests drive a device by reading display rotation and size, pressing keys,
 * clicking, dragging, swiping, going back, waiting for a package and sleeping. Every action except
 * waiting and sleeping reports success as a Boolean.
 */
package co.quavinia.syremex.core.testframework

import android.graphics.Point
import androidx.annotation.Keep

@Keep
interface BaseKeyboardAutomator {
    val displayRotation: Int
    val displaySize: Point

    fun pressKeyCode(keyCode: Int): Boolean
    fun drag(start: Point, end: Point, steps: Int): Boolean
    fun waitForPackage(packageName: String, timeout: Long)
    fun swipe(vararg points: Point, gestureDuration: Int): Boolean
    fun pressBack(): Boolean
    fun click(x: Int, y: Int): Boolean
    fun sleep(millis: Long)
}
