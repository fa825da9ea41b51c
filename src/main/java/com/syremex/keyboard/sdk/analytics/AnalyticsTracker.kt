package com.syremex.keyboard.sdk.analytics

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.ExtractedText
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.trackpad.TrackPadPanel
import com.syremex.keyboard.sdk.theming.ThemeConfigurator

/**
 * The trackpad: while it is open, dragging moves the cursor one character per step; holding at
 * an edge keeps moving it on the handler's ticks (MessageHandler kind 3). Its select-all circle
 * selects the whole text and gives the old selection back when left.
 */
class AnalyticsTracker(private val context: Context, val themeManager: ThemeConfigurator) {

    val handler = Handler(Looper.getMainLooper()) { message ->
        onTick(message.arg1)
        // One pending tick at a time, 32 ms ahead, carrying the same step.
        if (!hasPendingTick()) {
            sendTick(message.arg1)
        }
        true
    }

    private fun hasPendingTick(): Boolean = handler.hasMessages(0)

    private fun sendTick(step: Int) {
        handler.sendMessageDelayed(android.os.Message.obtain(handler, 0, step, 0), 32L)
    }
    var trackPadPanel: TrackPadPanel? = null

    /** The text and selection before select-all, given back on exit. */
    var extractedText: ExtractedText? = null

    private var lastX = 0f
    private val step = 12f * context.resources.displayMetrics.density

    fun onSelectAllEnter() {
        extractedText = KeyboardHelper.getExtractedText()
        KeyboardHelper.selectAll()
    }

    fun onSelectAllExit() {
        val text = extractedText ?: return
        KeyboardHelper.setSelection(text.selectionStart + text.startOffset, text.selectionEnd + text.startOffset)
        extractedText = null
    }

    fun startDrag(x: Float) {
        lastX = x
    }

    /**
     * Moves the cursor by whole steps of the drag since the last move.
     */
    fun drag(x: Float) {
        val steps = ((x - lastX) / step).toInt()
        if (steps != 0) {
            lastX += steps * step
            onTick(steps)
        }
    }

    /**
     * Moves the cursor by the given number of characters (negative to the left), within the text.
     */
    fun onTick(characters: Int) {
        val text = KeyboardHelper.getExtractedText() ?: return
        val length = text.text?.length ?: 0
        val position = (text.selectionEnd + characters).coerceIn(0, length) + text.startOffset
        KeyboardHelper.setSelection(position, position)
    }
}
