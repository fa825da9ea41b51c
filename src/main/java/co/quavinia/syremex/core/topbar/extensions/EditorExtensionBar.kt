/*
 * Builds a fixed row of five editor buttons and turns drags on its cursor button into left or
 * right cursor key presses. Each EditorItem is inflated into an ExtensionButton whose clicks go to
 * ClipboardActionHandler. The "move" button also gets this bar as its touch listener. The bar
 * keeps lastTouchX between events as the anchor for measuring each drag.
 */
package co.quavinia.syremex.core.topbar.extensions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import co.quavinia.syremex.core.keyboard.Icon
import co.quavinia.syremex.core.keyboard.KeyboardHelper

import com.syremex.keyboard.sdk.editortoolbar.ClipboardActionHandler
import com.syremex.keyboard.sdk.editortoolbar.EditorItem

class EditorExtensionBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), View.OnTouchListener {
    /**
     * X position, in the button's own pixels, of the last touch down or of the last move that sent
     * a cursor key.
     */
    @JvmField
    var lastTouchX: Float = 0.0f

    init {
        val list = arrayOf(
            EditorItem(
                key = "inner_btn",
                icon = Icon.SELECT_ALL,
                action = "select",
                width = 15.0f
            ), EditorItem(
                key = "inner_btn",
                icon = Icon.COPY,
                action = "copy",
                width = 15.0f
            ), EditorItem(key = "homerow", icon = Icon.CURSOR, action = "move", width = 40.0f), EditorItem(
                key = "inner_btn",
                icon = Icon.PASTE,
                action = "paste",
                width = 12.5f
            ), EditorItem(
                key = "inner_btn",
                icon = Icon.CUT,
                action = "cut",
                width = 17.5f
            )
        )
        for (editorItem in list) {
            // attachToRoot is false so that the layout params set below decide the button's size
            // when addView adds it.
            val inflate = LayoutInflater.from(context).inflate(
                R.layout.button_extension,
                this@EditorExtensionBar,
                false
            ) as ExtensionButton
            inflate.apply {
                this.editorItem = editorItem
                setTypeface(KeyboardHelper.getIconsTypeface())
                setText(editorItem.icon.text)
                onEditorItemClicked = ClipboardActionHandler
            }
            // Width in sixths of the screen: the cursor button takes two and the other four take
            // one each, so the row adds up to six.
            val width = if (editorItem.action == "move") {
                inflate.setOnTouchListener(this)
                2
            } else {
                1
            }
            // On a 1080px screen a single button is 1080/6 - 4 = 176px and the cursor button
            // 352px, and the 2px margins on each side bring each sixth back to about 180px.
            val width2 = ((context.resources.displayMetrics.widthPixels / 6) - 4) * width
            val layoutParams = LayoutParams(width2, -1)
            layoutParams.setMargins(2, 0, 2, 0)
            inflate.layoutParams = layoutParams
            addView(inflate)
        }
        orientation = HORIZONTAL
        gravity = 17
        setPadding(0, 8, 0, 8)
    }

    /**
     * Every event is consumed, so the framework's own handling never runs for the cursor button
     * and its pressed state is set by hand below.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (view is ExtensionButton) {
            if (view.editorItem?.action == "move") {
                val num = if (motionEvent == null) null else motionEvent.actionMasked
                if (num != null) {
                    // 0 is ACTION_DOWN, which sets the anchor for the new drag.
                    if (num == 0) {
                        lastTouchX = motionEvent!!.x
                    } else if (num == 2) {
                        // Stops the parent from taking over the gesture partway through a drag,
                        // and the up event below gives control back.
                        parent.requestDisallowInterceptTouchEvent(true)
                        view.setPressed(true)
                        val x = motionEvent!!.x
                        // Dragging moves the cursor one step left or right (DPAD key codes)
                        if (Math.abs(x - lastTouchX) > 30.0f) {
                            KeyboardHelper.sendDownUpKeyEvents(if (x < lastTouchX) 21 else 22)
                            // The anchor moves only when a key is sent, so from 100 a move to 135
                            // sends one right key and 135 becomes the new anchor.
                            lastTouchX = x
                        }
                    } else if (num == 1) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        view.setPressed(false)
                    }
                }
            }
        }
        return true
    }
}
