package com.syremex.keyboard.sdk.click

import android.content.Context
import android.view.View

import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.prediction.ui.EmojiPrediction

/**
 * A press on one emoji of an EmojiPrediction pill: the emoji goes to the pill's listener with
 * where it was pressed.
 */
class EmojiClickListener(
    context: Context,
    private val prediction: EmojiPrediction,
    private val emoji: String,
    view: View,
) : (PressPosition) -> Unit {

    override fun invoke(position: PressPosition) {
        prediction.listener?.emojiClickedWithPosition(emoji, position)
    }
}
