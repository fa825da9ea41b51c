/*
 * Provides the button used in the extension bars, which can carry a hotkey, an editor item, or
 * both. A click is passed to the matching handler, and those handlers ignore the item unless set.
 * Text size changes by whether the text is an icon.
 */
package co.quavinia.syremex.core.topbar.extensions

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton

import co.quavinia.syremex.core.keyboard.Icon
import co.quavinia.syremex.core.topbar.hotkeys.HotKey

import com.syremex.keyboard.sdk.editortoolbar.EditorItem
import com.syremex.keyboard.sdk.editortoolbar.EditorItemIgnoreHandler
import com.syremex.keyboard.sdk.editortoolbar.HotKeyIgnoreHandler
import androidx.core.content.ContextCompat

@Keep
class ExtensionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : AppCompatButton(context, attrs, defStyleAttr) {
    var hotKey: HotKey? = null
    var editorItem: EditorItem? = null

    var onHotKeyClicked: (HotKey) -> Unit = HotKeyIgnoreHandler
    var onEditorItemClicked: (EditorItem) -> Unit = EditorItemIgnoreHandler

    init {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }

    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    /**
     * When both items are set both handlers run, hotkey first. The normal click path, including
     * any OnClickListener, runs only when neither is set.
     */
    override fun performClick(): Boolean {
        var pressHandled = false

        if (hotKey != null) {
            onHotKeyClicked(hotKey!!)
            pressHandled = true
        }
        if (editorItem != null) {
            onEditorItemClicked(editorItem!!)
            pressHandled = true
        }

        return if (!pressHandled) super.performClick() else true
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // At density 2.0, icon text gets 16 and other text 12.
        setTextSize(if (Icon.isIcon(text.toString())) dpToPx(8f) else dpToPx(6f))
    }
}
