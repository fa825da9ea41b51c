package co.quavinia.syremex.core.keyboard.inapp

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.KeyTaps

/** K13: an app hosts the keyboard in its own window through InAppKeyboardSDK and SyremexKeyboardProvider. */
@RunWith(RobolectricTestRunner::class)
class InAppKeyboardTest {

    @Test
    fun focusedFieldShowsTheKeyboardInTheAppAndKeysTypeIntoIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val field = EditText(activity).apply { id = View.generateViewId() }
        val other = EditText(activity).apply { id = View.generateViewId() }
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(other)
        })
        InAppKeyboardSDK.initialise(object : InAppKeyboardIntegration(activity) {})
        val provider = SyremexKeyboardProvider()
        provider.onCreate(activity)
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

    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
}
