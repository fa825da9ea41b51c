package co.quavinia.syremex.core.testframework

import android.app.Activity
import android.graphics.Point
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.InputType
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import co.quavinia.syremex.core.keyboard.InputView
import co.quavinia.syremex.core.keyboard.KeyboardService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.InputMethodServiceAccess
import java.time.Duration

/** K14: CoreTestFramework drives the running keyboard from a script, through a device automator. */
@RunWith(RobolectricTestRunner::class)
class CoreTestFrameworkTest {

    /** The device as a UI automator sees it: touches land on the keyboard at screen positions. */
    class ScreenAutomator(private val inputView: InputView) : BaseKeyboardAutomator {
        override val displayRotation = 0
        override val displaySize = Point(1080, 1920)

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
            points.drop(1).forEach { sleep(5L * gestureDuration); touch(MotionEvent.ACTION_MOVE, down, it) }
            touch(MotionEvent.ACTION_UP, down, points.last())
            return true
        }

        override fun drag(start: Point, end: Point, steps: Int) = swipe(start, end, gestureDuration = steps)

        override fun pressKeyCode(keyCode: Int) = false

        override fun pressBack() = false

        override fun waitForPackage(packageName: String, timeout: Long) = Unit

        override fun sleep(millis: Long) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        }
    }

    @Test
    fun scriptTypesASentenceAcrossLayoutsAndTracksEachTap() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Settings.Secure.putString(host.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val editor = EditText(host)
        val screen = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL }
        screen.addView(editor)
        host.setContentView(screen)
        editor.requestFocus()
        val service = Robolectric.buildService(KeyboardService::class.java).create().get()
        val info = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT; packageName = host.packageName }
        InputMethodServiceAccess.attach(service, editor.onCreateInputConnection(info), info)
        val inputView = service.onCreateInputView() as InputView
        screen.addView(inputView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        service.onStartInputView(info, false)
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

        val tracker = TestDataTracker()
        val framework = CoreTestFramework(ScreenAutomator(inputView), dataTracker = tracker)
        framework.typeSentence("hi, 42")
        framework.pressBackspace()
        assertEquals("hi, 4", editor.text.toString())
        // The sentence starts capitalised, so "h" is reached through the "H" key's alternates; the
        // comma and digits through the numbers layout.
        assertEquals(listOf("HoldAndDrag:h", "Tap:i", "Tap:123", "Tap:,", "Tap:space", "Tap:4", "Tap:2", "Tap:delete"),
            tracker.getEvents().map { it.type.name + ":" + it.label })

    }
}
