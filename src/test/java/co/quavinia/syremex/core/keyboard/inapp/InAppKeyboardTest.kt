/*
 * Each test starts a plain Robolectric activity, sets an Android id, initialises InAppKeyboardSDK
 * with an empty integration and registers fields with a SyremexKeyboardProvider created for the
 * activity or for a dialog fragment. Focusing a registered field then brings the keyboard up in
 * that window. Keys are tapped by label through KeyTaps, and settle runs the main looper before
 * each check.
 */
package co.quavinia.syremex.core.keyboard.inapp

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import co.quavinia.syremex.core.keyboard.InputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.KeyTaps
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** K13: an app hosts the keyboard in its own window through InAppKeyboardSDK and SyremexKeyboardProvider. */
@RunWith(RobolectricTestRunner::class)
class InAppKeyboardTest {

    @Test
    fun focusedFieldShowsTheKeyboardInTheAppAndKeysTypeIntoIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The emulated secure settings have no Android id at first; one is set before the SDK is
        // initialised.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val field = EditText(activity).apply { id = View.generateViewId() }
        val other = EditText(activity).apply { id = View.generateViewId() }
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(other)
        })
        // The anonymous subclass overrides nothing, so the integration behaves as its base class
        // does.
        InAppKeyboardSDK.initialise(object : InAppKeyboardIntegration(activity) {})
        val provider = SyremexKeyboardProvider()
        provider.onCreate(activity)
        // Only field is registered; other is never handed to the provider.
        provider.registerEditText(activity, field)

        field.requestFocus()
        settle()
        val root = activity.window.decorView
        "Hi there".forEach { KeyTaps.tapLabel(root, if (it == ' ') "space" else it.toString()) }
        assertEquals("Hi there", field.text.toString())

        // Back closes the keyboard once; a second back is the app's own.
        assertTrue(provider.onBackPressed(activity))
        assertFalse(provider.onBackPressed(activity))
    }

    @Test
    fun keyboardShowsWholeBelowTheFieldInAnActivity() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // hostField also sets the Android id and initialises the SDK, so it runs before the
        // provider is created.
        val field = hostField(activity)
        activity.setContentView(LinearLayout(activity).apply { addView(field) })
        SyremexKeyboardProvider().apply { onCreate(activity); registerEditText(activity, field) }
        assertKeyboardBelow(field)
    }

    @Test
    fun keyboardShowsWholeBelowTheFieldInADialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val field = hostField(activity)
        // showNow shows the dialog at once, so requireDialog below returns it.
        val dialog = AppCompatDialogFragment().apply { showNow(activity.supportFragmentManager, "inapp") }
        dialog.requireDialog().apply {
            setContentView(LinearLayout(activity).apply { addView(field) })
            // The dialog's window is stretched to fill the screen, so its root is tall enough to
            // hold both the field and the keys below it.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        SyremexKeyboardProvider().apply { onCreate(dialog); registerEditText(dialog, field) }
        assertKeyboardBelow(field)
    }

    @Test
    fun aFieldTheKeyboardLeftInAnActivityIsNotAskedForItsSelectionAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The first field counts selection reads; the second comes from hostField, which also
        // initialises the SDK before both fields are registered.
        val (first, second) = SelectionCountingField(activity).apply { id = View.generateViewId() } to hostField(activity)
        activity.setContentView(LinearLayout(activity).apply { addView(first); addView(second) })
        SyremexKeyboardProvider().apply { onCreate(activity); registerEditText(activity, first); registerEditText(activity, second) }
        assertLeftFieldNotAsked(first, second)
    }

    @Test
    fun aFieldTheKeyboardLeftInADialogIsNotAskedForItsSelectionAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val (first, second) = SelectionCountingField(activity).apply { id = View.generateViewId() } to hostField(activity)
        val dialog = AppCompatDialogFragment().apply { showNow(activity.supportFragmentManager, "inapp") }
        dialog.requireDialog().setContentView(LinearLayout(activity).apply { addView(first); addView(second) })
        SyremexKeyboardProvider().apply { onCreate(dialog); registerEditText(dialog, first); registerEditText(dialog, second) }
        assertLeftFieldNotAsked(first, second)
    }

    /** The keyboard moves from [first] to [second]; a backspace then leaves the selection of [first] alone. */
    private fun assertLeftFieldNotAsked(first: SelectionCountingField, second: EditText) {
        first.requestFocus()
        settle()
        second.requestFocus()
        settle()
        // The count is reset after both focus moves, so only reads caused by the backspace in the
        // second field are counted.
        first.asked = 0
        KeyTaps.tapLabel(second.rootView, "delete")
        settle()
        assertEquals(0, first.asked)
    }

    /** A field that counts how often its selection start is read. */
    class SelectionCountingField(activity: Activity) : EditText(activity) {
        var asked = 0
        /**
         * Every read of the selection start adds one, including reads made by the framework
         * itself.
         */
        override fun getSelectionStart(): Int = super.getSelectionStart().also { asked++ }
    }

    private fun hostField(activity: Activity): EditText {
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        InAppKeyboardSDK.initialise(object : InAppKeyboardIntegration(activity) {})
        return EditText(activity).apply { id = View.generateViewId() }
    }

    /** Focusing the field shows the keyboard's keys in its window, below the field (the content above them shrinks). */
    private fun assertKeyboardBelow(field: EditText) {
        field.requestFocus()
        settle()
        // R.id.content is looked up inside the InputView found in the field's window.
        val keys = keyboardIn(field.rootView)!!.findViewById<View>(R.id.content)!!
        val fieldAt = IntArray(2).also { field.getLocationInWindow(it) }
        val keysAt = IntArray(2).also { keys.getLocationInWindow(it) }
        assertTrue(keys.isShown)
        // For example, a field at y 100 that is 50 high needs the keys to start at 150 or lower,
        // and their bottom must not pass the root view's height.
        assertTrue("the keys start at ${keysAt[1]}, above the field's end", keysAt[1] >= fieldAt[1] + field.height)
        assertTrue(keysAt[1] + keys.height <= field.rootView.height)
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * InputView, or null when there is none.
     */
    private fun keyboardIn(v: View): View? =
        v as? InputView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { keyboardIn(g.getChildAt(it)) } }

    /**
     * Runs the main looper's due tasks three times over, so posted focus and layout work is done
     * before the assertions.
     */
    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
}
