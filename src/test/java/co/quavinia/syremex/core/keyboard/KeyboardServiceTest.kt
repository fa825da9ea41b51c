/*
 * Drives the keyboard service through touch events on its key panel and checks the editor's text
 * and cursor, the helper objects, licence activation, the trackpad, the user dictionary and
 * night-mode themes. start builds a service of the given class on an editor and keeps its parts in
 * the fields. tap and type find keys by their first label, dispatch down and up at the key's x and
 * y, and then settle the main looper before any assertion.
 */
package co.quavinia.syremex.core.keyboard

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import co.quavinia.syremex.core.bus.events.DictionaryEvent
import co.quavinia.syremex.core.themes.SystemThemes
import co.quavinia.syremex.services.activations.ActivationsManager
import co.quavinia.syremex.services.activations.models.ActivationStatus
import com.sylato.syremex.api.FLKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.activation.ActivationServer
import start.KeyboardOnEditor

/** The keyboard service started on an editor, typed on through key taps (K1, K2, K15). */
@RunWith(RobolectricTestRunner::class)
class KeyboardServiceTest {
    private lateinit var service: KeyboardService
    private lateinit var editor: EditText
    private lateinit var inputView: InputView

    /** A keyboard whose host configures a licence. */
    class LicensedKeyboardService : KeyboardService() {
        /**
         * The key and secret here are what the activation server receives; the licence test checks
         * that every request carries this key.
         */
        override fun createConfiguration() = KeyboardConfiguration(
            license = KeyboardConfiguration.LicenseConfiguration("licence-key", "licence-secret"),
        )
    }

    private fun start(type: Class<out KeyboardService> = KeyboardService::class.java) {
        val started = KeyboardOnEditor(type)
        editor = started.editor
        service = started.service
        inputView = started.inputView as InputView
        settle()
    }

    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    private val panel get() = inputView.binding.keyboardPanel

    /**
     * The match on the first label is case-sensitive, so "q" is found only on the lower-case
     * layout; the error lists the labels present, to show which layout was up.
     */
    private fun key(label: String): FLKey =
        panel.keys.firstOrNull { it.labels.firstOrNull() == label }
            ?: error("no key '$label' among ${panel.keys.map { it.labels.firstOrNull() }}")

    private fun tap(key: FLKey) {
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, key.x, key.y, 0)
            panel.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    /**
     * A space maps to the key labelled "space"; every other character is looked up as its own
     * label, case included.
     */
    private fun type(text: String) = text.forEach { tap(key(if (it == ' ') "space" else it.toString())) }

    @Test
    fun inputViewShowsTheLettersLayout() {
        start()
        assertEquals(View.VISIBLE, panel.visibility)
        val labels = panel.keys.mapNotNull { it.labels.firstOrNull() }
        assertTrue(labels.toString(), labels.containsAll(listOf("Q", "A", "Z", "space", "shift", "delete")))
    }

    @Test
    fun showStartsOnCapitalsAndAShiftTapTypesLowerCase() {
        // Finding "Q" shows the keyboard opens on capitals; after one shift tap, keys "a" and "b"
        // are found, so the layout has gone to lower case.
        start()
        assertTrue(panel.keys.any { it.labels.firstOrNull() == "Q" })
        tap(key("shift"))
        type("ab")
        assertEquals("ab", editor.text.toString().trimEnd())
    }

    @Test
    fun typesWordsWithBackspaceShiftAndSymbols() {
        start()
        // "H" is found on the opening capitals and "e" right after it, so the layout drops to
        // lower case after one letter; delete removes the "p", and "o world" then gives "Hello
        // world".
        type("Hellp")
        tap(key("delete"))
        type("o world")
        assertEquals("Hello world", editor.text.toString().trimEnd())

        tap(key("shift"))
        type("A")
        assertTrue(editor.text.toString(), editor.text.toString().trimEnd().endsWith("A"))

        // "123" brings up the layout holding "7"; "ABC" returns to the letters, and finding a
        // lower-case "q" shows they are not in capitals.
        tap(key("123"))
        type("7")
        assertTrue(editor.text.toString(), editor.text.toString().trimEnd().endsWith("7"))
        tap(key("ABC"))
        assertTrue(panel.keys.any { it.labels.firstOrNull() == "q" })
    }

    @Test
    fun heldBackspaceKeepsDeletingWhileAnotherFingerTaps() {
        start()
        type("Hello world")
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, vararg keys: FLKey) {
            val properties = Array(keys.size) { MotionEvent.PointerProperties().apply { id = it } }
            val coords = Array(keys.size) { MotionEvent.PointerCoords().apply { x = keys[it].x; y = keys[it].y } }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, keys.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
            panel.dispatchTouchEvent(event)
            event.recycle()
        }
        // Puts pointer index 1 into the action's index bits, so the pointer-down and pointer-up
        // below concern the finger on "a", not the one holding delete.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touch(MotionEvent.ACTION_DOWN, key("delete"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        touch(MotionEvent.ACTION_POINTER_DOWN or second, key("delete"), key("a"))
        touch(MotionEvent.ACTION_POINTER_UP or second, key("delete"), key("a"))
        settle()
        // The text is read after the second finger's tap and again after 300 more ms of holding;
        // it must be shorter the second time, so the tap did not stop the held delete.
        val afterTap = editor.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val held = editor.text.toString()
        touch(MotionEvent.ACTION_UP, key("delete"))
        settle()
        assertTrue("$afterTap -> $held", held.length < afterTap.length)
    }

    @Test
    fun replacedTextLeavesTheCursorAfterTheNewText() {
        start()
        editor.setText("Hi there")
        editor.setSelection(editor.length())
        settle()
        // Replacing characters 0 to 2, "Hi", with "Hello" gives "Hello there"; the cursor, which
        // was at the end, lands at 0 + 5 = 5, just after the new text.
        InputHelper.replaceText(0, 2, "Hello")
        settle()
        assertEquals("Hello there", editor.text.toString())
        assertEquals(5, editor.selectionStart)
    }

    @Test
    fun helpersReachTheEditorAsAppCodeCallsThem() {
        start()
        type("Hi ")
        // "Hi " has length 3, so inserting at 3 appends; removing (0, 3) takes "Hi " off again.
        // Each check follows its call with no settle.
        InputHelper.insertText(3, "there")
        assertEquals("Hi there", editor.text.toString())
        InputHelper.removeText(0, 3)
        assertEquals("there", editor.text.toString())
        InputHelper.clearText()
        assertEquals("", editor.text.toString())

        val shown = View(inputView.context)
        PanelHelper.showFullView(shown)
        settle()
        assertEquals(inputView.binding.fullView, shown.parent)
        PanelHelper.hideFullView()
        assertEquals(View.GONE, inputView.binding.fullView.visibility)
    }

    @Test
    fun refusedLicenceLocksThemesAndTypingStillWorks() {
        val server = ActivationServer().start()
        // Points the activation requests at the local server for this test.
        ActivationsManager.activationsUrl = server.url
        try {
            start(LicensedKeyboardService::class.java)
            val manager = KeyboardManager.instance!!
            val activations = manager.activationsController.activationsManager
            // The request runs in the background and its answer is delivered on the main thread.
            val deadline = System.currentTimeMillis() + 10_000
            // Polls for up to 10 s, sleeping 20 ms and settling each time, so the answer posted to
            // the main thread gets run.
            while (activations.activationStatus != ActivationStatus.Invalid && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                settle()
            }
            // the service asks on create and again on show while no answer is stored yet
            assertTrue(server.requests.isNotEmpty())
            // Every request carries the key from LicensedKeyboardService's configuration.
            assertTrue(server.requests.all { it.get("key").asString == "licence-key" })
            assertEquals(ActivationStatus.Invalid, activations.activationStatus)
            // An Invalid status forces the locked light theme onto the active configuration's
            // style.
            assertEquals(SystemThemes.lockedLightTheme(service), manager.getActivatedConfiguration().style.forceTheme)

            type("Ok")
            assertEquals("Ok", editor.text.toString().trimEnd())
        } finally {
            server.stop()
        }
    }

    @Test
    fun holdingSpaceOpensTheTrackpadAndDraggingMovesTheCursor() {
        start()
        type("Hello ")
        // "Hello " is six characters, so the cursor starts at 6.
        assertEquals(6, editor.selectionStart)
        val space = key("space")
        val time = SystemClock.uptimeMillis()
        panel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, space.x, space.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, inputView.binding.trackPadPanel.visibility)

        // Three steps of 12 dp to the left move the cursor three characters back.
        val step = 12f * inputView.resources.displayMetrics.density
        val now = SystemClock.uptimeMillis()
        // The extra pixel puts the finger just past three steps from the start, so three whole
        // steps count: the cursor goes from 6 to 3, and lifting the finger hides the trackpad and
        // leaves the text as typed.
        panel.dispatchTouchEvent(MotionEvent.obtain(time, now, MotionEvent.ACTION_MOVE, space.x - 3 * step - 1, space.y, 0))
        panel.dispatchTouchEvent(MotionEvent.obtain(time, now, MotionEvent.ACTION_UP, space.x - 3 * step - 1, space.y, 0))
        settle()
        assertEquals(3, editor.selectionStart)
        assertEquals(View.GONE, inputView.binding.trackPadPanel.visibility)
        assertEquals("Hello", editor.text.toString().trimEnd())
    }

    @Test
    fun userWordsReachTheEngineAndOutliveTheService() {
        start()
        val manager = KeyboardManager.instance!!
        manager.eventBus.dictionary.publish(DictionaryEvent.AddUserWord("zorblax"))
        settle()
        assertTrue(manager.apiManager.session.api!!.knowsWord("zorblax"))

        // A new service reads the stored dictionary back into the engine.
        start()
        // The second start makes a new service, whose engine must know the word without it being
        // added again; removal through the bus then makes it unknown.
        val restarted = KeyboardManager.instance!!
        assertTrue(restarted.apiManager.session.api!!.knowsWord("zorblax"))
        restarted.eventBus.dictionary.publish(DictionaryEvent.RemoveUserWord("zorblax"))
        settle()
        assertFalse(restarted.apiManager.session.api!!.knowsWord("zorblax"))
    }

    @Test
    fun lockedThemesFollowTheSystemsNightMode() {
        // Night qualifiers are set before start, so the service is created in night mode.
        RuntimeEnvironment.setQualifiers("+night")
        start()
        val theme = KeyboardManager.instance!!.themeManager.currentTheme
        assertEquals(SystemThemes.lockedDarkTheme(service), theme)
        val background = inputView.binding.content.background as ColorDrawable
        assertEquals(theme.background, background.color)
    }
}
