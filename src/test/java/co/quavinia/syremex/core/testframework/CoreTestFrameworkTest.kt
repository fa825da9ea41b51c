package co.quavinia.syremex.core.testframework

import android.os.Looper
import co.quavinia.syremex.core.keyboard.InputView
import co.quavinia.syremex.core.keyboard.KeyboardService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.KeyboardOnEditor
import start.ScreenAutomator

/** K14: CoreTestFramework drives the running keyboard from a script, through a device automator. */
@RunWith(RobolectricTestRunner::class)
class CoreTestFrameworkTest {

    @Test
    fun scriptTypesASentenceAcrossLayoutsAndTracksEachTap() {
        val started = KeyboardOnEditor(KeyboardService::class.java)
        val editor = started.editor
        val inputView = started.inputView as InputView
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

        val tracker = TestDataTracker()
        val framework = CoreTestFramework(ScreenAutomator(inputView), dataTracker = tracker)
        framework.typeSentence("hi, 42")
        framework.pressBackspace()
        assertEquals("Hi, 4", editor.text.toString())
        // The keys show capitals at the start, so "h" is reached through the "H" key's alternates,
        // matched ignoring case: the first letter is a capital. The comma and digits through the
        // numbers layout.
        assertEquals(listOf("HoldAndDrag:h", "Tap:i", "Tap:123", "Tap:,", "Tap:space", "Tap:4", "Tap:2", "Tap:delete"),
            tracker.getEvents().map { it.type.name + ":" + it.label })

    }
}
