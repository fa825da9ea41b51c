/*
 * Starts the keyboard service on an editor, lays its input view out 1080 px wide, and exercises
 * the top bar through real touch events or direct clicks, then reads the editor's text. The
 * engine's candidates are checked in both the suggestions panel and the prediction strategy's
 * layout, and a word pill is found by walking the view tree. Extension bars are built outside the
 * keyboard with ExtensionBarAdapter, bound to the same list that is set on the extension manager.
 * startKeyboard fills the editor and inputView fields, so every test calls it first. Time moves
 * only as the main looper is idled for set durations.
 */
package co.quavinia.syremex.core.topbar

import android.content.ClipboardManager
import android.content.Context
import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesResponseAdvertiseDto
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.keyboard.KeyboardService
import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.prediction.ui.WordPrediction
import co.quavinia.syremex.core.topbar.extensions.ExtensionBar
import co.quavinia.syremex.core.topbar.extensions.ExtensionButton
import co.quavinia.syremex.core.topbar.hotkeys.HotKey
import com.syremex.keyboard.sdk.ads.AdsTilesPanel
import com.syremex.keyboard.sdk.keylayout.firstLabel
import com.syremex.keyboard.sdk.topbar.ExtensionBarAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import start.KeyboardOnEditor

/**
 * K3 and K7 through the input method: the engine's candidates reach the suggestions panel and the
 * top bar's word pills, and a tapped pill commits its word; the editor, hot-key and number-row
 * bars act on the editor.
 */
@RunWith(RobolectricTestRunner::class)
class TopBarTest {

    /**
     * These are set by startKeyboard; reading them before that throws.
     */
    private lateinit var editor: EditText
    private lateinit var inputView: View

    @Test
    fun candidatesShowInSuggestionsAndTopBarAndATapCommitsOne() {
        val service = startKeyboard()
        val manager = KeyboardManager.instance!!
        // Keys are looked up in the panel's coordinates, which is why the input view is laid out
        // first.
        val keyboardPanel = manager.keyboardController.viewController.requireBinding().keyboardPanel
        for (letter in listOf("H", "e", "l")) {
            // The error lists every first label, so a failing run shows what the layout actually
            // offered.
            val key = keyboardPanel.keys.firstOrNull { it.firstLabel == letter } ?: error("keys: ${keyboardPanel.keys.map { it.firstLabel }}")
            tap(keyboardPanel, key.x, key.y)
        }
        // After "Hel", "Hello" must appear in both the suggestions panel and the top bar's
        // prediction layout.
        assertTrue(manager.keyboardController.suggestionsController.suggestionsPanel.suggestions.contains("Hello"))
        val shown = manager.extensionManager.predictionStrategy!!.predictionLayout().map { it.first }
        assertTrue(shown.contains(PredictionModel.Word("Hello")))

        // Pills are found by searching the whole input view, not a known container.
        val pills = descendants(inputView).filterIsInstance<WordPrediction>()
        val pill = pills.firstOrNull { it.word?.content == "Hello" } ?: error("pills: ${pills.map { it.word }}, shown: $shown")
        // The tap point (10, 10) is in the pill's own coordinates, near its top-left corner.
        tap(pill, 10f, 10f)
        // Committing the pill adds a trailing space after the word.
        assertEquals("Hello ", editor.text.toString())
        // After the commit the bar offers next words.
        assertTrue(manager.extensionManager.predictionStrategy!!.predictionLayout().isNotEmpty())
        service.onFinishInputView(true)
    }

    @Test
    fun editorHotKeyAndNumberBarsActOnTheEditor() {
        val service = startKeyboard()
        val topBar = KeyboardManager.instance!!.extensionManager
        // The order matters: rows[0] is the editor bar, rows[1] the hot keys and rows[2] the
        // numbers.
        val extensions = listOf(ExtensionBar.Editor, ExtensionBar.HotKeys(listOf(HotKey(0, "", "See you soon"))), ExtensionBar.Numbers())
        // The manager and the adapter get the same list, so a position in the adapter matches the
        // manager's bar.
        topBar.extensions = extensions
        val adapter = ExtensionBarAdapter(topBar, extensions)
        // Each row gets a fresh holder bound to its position, and the holder's parent is kept as
        // the row's root view.
        val rows = extensions.indices.map { position ->
            adapter.onCreateViewHolder(FrameLayout(editor.context), 0).also { adapter.onBindViewHolder(it, position) }.parent
        }
        editor.setText("hello")
        val editorButtons = descendants(rows[0]).filterIsInstance<ExtensionButton>()
        // a finger's tap reaches only a clickable button
        assertTrue(rows.flatMap { descendants(it) }.filterIsInstance<ExtensionButton>().all { it.isClickable })
        // Select must come before copy, so copy has the whole "hello" to put on the clipboard.
        editorButtons.first { it.editorItem?.action == "select" }.performClick()
        editorButtons.first { it.editorItem?.action == "copy" }.performClick()
        val clipboard = editor.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The cursor moves to the end, so paste appends: "hello" becomes "hellohello".
        editor.setSelection(editor.length())
        editorButtons.first { it.editorItem?.action == "paste" }.performClick()
        assertEquals("hellohello", editor.text.toString())

        // The hot-key row has exactly one button, and its text is inserted at the cursor, which is
        // at the end.
        descendants(rows[1]).filterIsInstance<ExtensionButton>().single().performClick()
        assertEquals("hellohelloSee you soon", editor.text.toString())

        // The number bar's key panel is reached through the manager once its row has been bound.
        val numbers = topBar.keyboardPanel!!
        val one = numbers.keys.firstOrNull { it.firstLabel == "1" } ?: error("number keys: ${numbers.keys.map { it.firstLabel }}")
        // The row is given a 1080 by 150 px size before the tap, so the key's x and y fall inside
        // a laid-out view.
        rows[2].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        rows[2].layout(0, 0, 1080, 150)
        tap(numbers, one.x, one.y)
        // Only the last character is checked, since the earlier text comes from the steps above.
        assertTrue(editor.text.toString().endsWith("1"))
        service.onFinishInputView(true)
    }

    @Test
    fun aSecondHotKeyRowShowsItsOwnHotKeys() {
        val service = startKeyboard()
        val topBar = KeyboardManager.instance!!.extensionManager
        // Two hot-key bars with different texts. Only the second is bound, at position 1.
        val extensions = listOf(ExtensionBar.HotKeys(listOf(HotKey(0, "", "See you soon"))), ExtensionBar.HotKeys(listOf(HotKey(1, "", "Thanks"))))
        topBar.extensions = extensions
        val adapter = ExtensionBarAdapter(topBar, extensions)
        val second = adapter.onCreateViewHolder(FrameLayout(editor.context), 0).also { adapter.onBindViewHolder(it, 1) }.parent
        descendants(second).filterIsInstance<ExtensionButton>().single().performClick()
        // The editor starts empty, so an exact "Thanks" shows that position 1 used its own hot
        // keys rather than the first row's.
        assertEquals("Thanks", editor.text.toString())
        service.onFinishInputView(true)
    }

    @Test
    fun anAdTilesLinkReplacesTheWholeField() {
        val service = startKeyboard()
        editor.setText("see you there")
        // The cursor sits inside the text, yet the link must replace the whole field rather than
        // be inserted at position 3.
        editor.setSelection(3)
        // A newly constructed panel is clicked directly with a built ad; no tile view is involved.
        AdsTilesPanel().onAdClicked(
            AdsTilesResponseAdvertiseDto("id1", 0, "Brand", "shop", "https://brand.example/", "https://brand.example/logo.png", null),
        )
        idle(100)
        assertEquals("https://brand.example/", editor.text.toString())
        service.onFinishInputView(true)
    }

    /**
     * Depth first, the view before its children, with the starting view included.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Down and up at the same point 50 ms apart make a short tap, and the following idle lets the
     * resulting work run.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(100)
    }

    /**
     * This advances the main looper's clock by the given millis and runs whatever falls due.
     */
    private fun idle(millis: Long) = Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The keyboard service on an editor, as the system starts it, laid out on a 1080 px screen. */
    private fun startKeyboard(): InputMethodService {
        val started = KeyboardOnEditor(KeyboardService::class.java)
        editor = started.editor
        val service = started.service
        inputView = started.inputView
        // The width is exactly 1080 and the height at most 1200; layout then uses the height the
        // view measured.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        inputView.layout(0, 0, 1080, inputView.measuredHeight)
        idle(100)
        return service
    }
}
