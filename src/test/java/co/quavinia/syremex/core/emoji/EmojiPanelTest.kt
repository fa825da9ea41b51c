package co.quavinia.syremex.core.emoji

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import co.quavinia.syremex.core.keyboard.KeyboardManager
import com.syremex.keyboard.sdk.emoji.EmojiData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import java.time.Duration

/**
 * K4 through the input method: the emoji key opens the panel, a tapped emoji reaches the editor and
 * the recents, and holding an emoji with skin tones sends the chosen variant and remembers it.
 */
@RunWith(RobolectricTestRunner::class)
class EmojiPanelTest {

    private lateinit var editor: EditText

    @Test
    fun emojiKeyOpensPanelAndTapsInsertEmojisWithRecentsAndSkinTones() {
        val service = startKeyboard()
        val handler = KeyboardManager.instance!!.keyboardController.viewController
        val keyboardPanel = handler.requireBinding().keyboardPanel
        val emojiKey = keyboardPanel.keys.first { it.buttonType == 7 }
        tap(keyboardPanel, emojiKey.x, emojiKey.y)

        val panel = handler.emojiController.emojiPanel!!
        assertEquals(View.VISIBLE, panel.visibility)
        // the panel takes the keys' place and size
        assertEquals(handler.requireBinding().keyboardContainer.height, panel.height)
        assertTrue(panel.height > 0)
        // a tall panel, so that 👍 is on screen; laid out again after each layout pass of the keyboard
        val fit = {
            panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
            panel.layout(0, 0, 1080, 900)
        }
        fit()

        // Swiping the recents page to the left shows the smileys page; its first emoji is 😀.
        val start = SystemClock.uptimeMillis()
        listOf(900f, 700f, 500f, 300f, 100f).forEachIndexed { i, x ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            panel.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 100L, action, x, 300f, 0))
        }
        panel.dispatchTouchEvent(MotionEvent.obtain(start, start + 500L, MotionEvent.ACTION_UP, 100f, 300f, 0))
        idle(500)
        assertEquals(panel.codeItems[1], panel.selectedItem)
        tap(panel, panel.emojiWidth / 2f, panel.emojiWidth / 2f)
        assertEquals("😀", editor.text.toString())
        assertEquals(listOf(EmojiData.indexOf("😀")), panel.recentItem.codePoints.toList())

        // Holding 👍 opens its skin tones; the variant under the finger is sent and remembered.
        fit()
        val thumbs = EmojiData.indexOf("👍")
        val cell = panel.selectedItem.codePoints.indexOf(thumbs)
        val x = panel.emojiWidth * (cell % panel.emojisPerRow + 0.5f)
        val y = panel.emojiWidth * (cell / panel.emojisPerRow + 0.5f)
        val down = SystemClock.uptimeMillis()
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(1000)
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x, y, 0))
        val chosen = panel.variationOverrides[thumbs]!!
        assertTrue(EmojiData.variations[thumbs].contains(chosen))
        assertEquals("😀" + EmojiData.emojiStrings[chosen], editor.text.toString())
        service.onFinishInputView(true)
    }

    private fun tap(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(100)
    }

    private fun idle(millis: Long) = Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The manifest's input method on an editor, as the system starts it. */
    private fun startKeyboard(): InputMethodService {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent("android.view.InputMethod").setPackage(context.packageName)
        // a device always has an Android id; Robolectric's settings start without one
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val info = context.packageManager.queryIntentServices(intent, PackageManager.MATCH_ALL).first()
        val type = runCatching { Class.forName(info.serviceInfo.name) }.getOrElse { co.quavinia.syremex.core.keyboard.KeyboardService::class.java }.asSubclass(Service::class.java)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        editor = EditText(host)
        val screen = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL }
        screen.addView(editor)
        host.setContentView(screen)
        editor.requestFocus()
        val service = Robolectric.buildService(type).create().get() as InputMethodService
        val editorInfo = EditorInfo().apply { inputType = android.text.InputType.TYPE_CLASS_TEXT }
        val connection = editor.onCreateInputConnection(editorInfo)
        val start = InputMethodService::class.java.getDeclaredMethod("doStartInput",
                android.view.inputmethod.InputConnection::class.java, EditorInfo::class.java,
                Boolean::class.javaPrimitiveType)
        start.isAccessible = true
        start.invoke(service, connection, editorInfo, false)
        screen.addView(service.onCreateInputView())
        service.onStartInputView(editorInfo, false)
        idle(100)
        return service
    }
}
