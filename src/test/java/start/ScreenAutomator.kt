/*
 * Drives an InputView's keyboard panel with synthetic touches under Robolectric, turning screen
 * coordinates into panel-local ones by subtracting the panel's on-screen origin. A click sends a
 * down and an up that share one down time. A swipe sends a down, then one move per later point,
 * each after a wait, then an up at the last point. Every wait goes through sleep, which advances
 * the main looper's clock instead of blocking. Key presses, back and package waits do nothing, and
 * key presses and back report false.
 */
package start

import android.graphics.Point
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import co.quavinia.syremex.core.keyboard.InputView
import co.quavinia.syremex.core.testframework.BaseKeyboardAutomator
import org.robolectric.Shadows
import java.time.Duration

/** The device as a UI automator sees it, handed to CoreTestFramework: touches land on the keyboard at screen positions. */
class ScreenAutomator(private val inputView: InputView) : BaseKeyboardAutomator {
    override val displayRotation = 0
    override val displaySize = Point(1080, 1920)

    /**
     * Coordinates become panel-relative: with the panel at (0, 1200) on screen, point (540, 1500)
     * is sent as (540, 300). The event is recycled after dispatch.
     */
    private fun touch(action: Int, down: Long, point: Point) {
        val panel = inputView.binding.keyboardPanel
        val origin = IntArray(2).also { panel.getLocationOnScreen(it) }
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
            (point.x - origin[0]).toFloat(), (point.y - origin[1]).toFloat(), 0)
        panel.dispatchTouchEvent(event)
        event.recycle()
    }

    override fun click(x: Int, y: Int): Boolean {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, down, Point(x, y))
        touch(MotionEvent.ACTION_UP, down, Point(x, y))
        return true
    }

    override fun swipe(vararg points: Point, gestureDuration: Int): Boolean {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, down, points.first())
        // Each move waits 5 × gestureDuration ms of looper time first, so 10 gives 50 ms between
        // points; a single point yields a down and an up only, and no points throws on first().
        points.drop(1).forEach { sleep(5L * gestureDuration); touch(MotionEvent.ACTION_MOVE, down, it) }
        touch(MotionEvent.ACTION_UP, down, points.last())
        return true
    }

    /**
     * steps is passed on as gestureDuration, so it sets the wait per move, not the number of
     * moves.
     */
    override fun drag(start: Point, end: Point, steps: Int) = swipe(start, end, gestureDuration = steps)

    override fun pressKeyCode(keyCode: Int) = false

    override fun pressBack() = false

    override fun waitForPackage(packageName: String, timeout: Long) = Unit

    override fun sleep(millis: Long) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}
