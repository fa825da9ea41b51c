package start

import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import co.quavinia.syremex.core.keyboard.InputView
import com.sylato.syremex.api.FLKey
import org.robolectric.Shadows

/** Types text by tapping the keyboard's keys, as a finger would: down and up at each key's centre. */
object KeyTaps {
    fun type(service: InputMethodService?, root: View, text: String) {
        val input = find(root) ?: error("the keyboard's input view is not on screen")
        val panel = input.binding.keyboardPanel
        for (c in text) {
            val label = when (c) { ' ' -> "space"; '\n' -> "enter"; '\b' -> "delete"; else -> c.toString() }
            val key = keyFor(panel.keys, label)
                // where the letter keys show capitals (at each show, after a shift) a finger taps the key that shows the letter
                ?: keyFor(panel.keys, label.uppercase()).takeIf { c.isLowerCase() }
                ?: listOf("shift", "123", "=\\<", "ABC").firstNotNullOfOrNull { layout ->
                    keyFor(panel.keys, layout)?.let { tap(panel, it); keyFor(panel.keys, label) }
                }
                ?: error("no key for '$c' on the keyboard")
            tap(panel, key)
        }
    }

    /** Taps the keyboard's key whose label is [label] (shift, delete, 123, ABC, space, enter, emoji…). */
    fun tapLabel(root: View, label: String) {
        val panel = (find(root) ?: error("the keyboard's input view is not on screen")).binding.keyboardPanel
        tap(panel, keyFor(panel.keys, label) ?: error("no key '$label' on the keyboard"))
    }

    /** Holds the key labelled [label] for a second, then drags [dx] dp sideways and lifts the finger. */
    fun hold(root: View, label: String, dx: Float) {
        val panel = (find(root) ?: error("the keyboard's input view is not on screen")).binding.keyboardPanel
        val key = keyFor(panel.keys, label) ?: error("no key '$label' on the keyboard")
        val time = SystemClock.uptimeMillis()
        val x = key.x + dx * panel.resources.displayMetrics.density
        panel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, key.x, key.y, 0))
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val now = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            panel.dispatchTouchEvent(MotionEvent.obtain(time, now, action, x, key.y, 0))
        }
        repeat(3) { Shadows.shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun keyFor(keys: List<FLKey>, label: String) = keys.firstOrNull { it.labels.firstOrNull() == label }

    private fun tap(panel: View, key: FLKey) {
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, key.x, key.y, 0)
            panel.dispatchTouchEvent(event)
            event.recycle()
        }
        repeat(3) { Shadows.shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun find(v: View): InputView? {
        if (v is InputView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
}
