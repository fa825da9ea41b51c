/*
 * Builds a centered horizontal row of extension buttons, one per hot key, or a single settings
 * button when the list is empty. setHotKeys makes each button through createButton and routes its
 * click to the bar's listener. setHotKeys appends to whatever children the bar already has and
 * removes none, so calling it twice shows both sets.
 */
package co.quavinia.syremex.core.topbar.hotkeys

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import co.quavinia.syremex.core.keyboard.Icon
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.topbar.extensions.ExtensionButton

import com.syremex.keyboard.sdk.topbar.ExtensionListener

class HotKeyExtensionBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Padding is in raw pixels, not dp.
        setPadding(0, 8, 0, 8)
    }

    /**
     * Read at click time, so it can be set after setHotKeys; while it is null, clicks are dropped.
     */
    internal var listener: ExtensionListener? = null

    fun setHotKeys(hotKeys: ArrayList<HotKey>) {
        // Without any hot keys a single settings button is shown
        if (hotKeys.isEmpty()) {
            val icon = Icon.SETTINGS
            val extensionButton = createButton(icon.text)
            // The settings button's HotKey uses the settings icon text for both icon and phrase,
            // with index 0.
            extensionButton.hotKey = HotKey(0, icon.text, icon.text)
            extensionButton.onHotKeyClicked = { listener?.onSettingsClicked() }
            addView(extensionButton)
        } else {
            hotKeys.forEach { hotKey ->
                val extensionButton = createButton(hotKey.getIcon(true))
                extensionButton.hotKey = hotKey
                extensionButton.onHotKeyClicked = {
                    (extensionButton.parent as? HotKeyExtensionBar)?.listener?.onHotKeyClicked(it)
                }
                addView(extensionButton)
            }
        }
    }

    fun createButton(hotkey: String): ExtensionButton {
        // Inflated with attachToRoot false so the caller decides when to add it.
        val extensionButton =
            LayoutInflater.from(context).inflate(R.layout.button_extension, this, false)
                as ExtensionButton
        extensionButton.typeface = KeyboardHelper.getIconsTypeface()
        extensionButton.text = hotkey
        // Each button takes a seventh of the screen width; on a 1080 px screen that is 154 px,
        // split into a 150 px button and 2 px margins on each side.
        val width = context.resources.displayMetrics.widthPixels / 7
        extensionButton.layoutParams =
            LayoutParams(width - 4, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setMargins(2, 0, 2, 0)
            }
        return extensionButton
    }
}
