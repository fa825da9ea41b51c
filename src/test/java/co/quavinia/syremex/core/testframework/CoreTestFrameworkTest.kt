package co.quavinia.syremex.core.testframework

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.text.InputType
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
import start.ScreenAutomator

/** K14: CoreTestFramework drives the running keyboard from a script, through a device automator. */
@RunWith(RobolectricTestRunner::class)
class CoreTestFrameworkTest {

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
