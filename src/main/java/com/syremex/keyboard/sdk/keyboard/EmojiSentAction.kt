/*
 * Sends one emoji through the API session together with the geometry of the press. It then plays
 * key feedback and publishes an EmojiSent activity event carrying the emoji and its source.
 */
package com.syremex.keyboard.sdk.keyboard

import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.bus.events.ActivityEvent
import co.quavinia.syremex.core.keyboard.KeyboardEventHandler

/**
 * source may be null and is passed to the event unchanged.
 */
internal class EmojiSentAction (
    val keyboardHandler: KeyboardEventHandler, val emoji: String,
    val pressPosition: PressPosition, val source: String?
) : () -> Unit {

    /**
     * The press data goes out as duration, start point, end point, area centre and area size, in
     * that order, followed by two zeros.
     */
    override fun invoke() {
        // Nothing is sent when syremexApi is null, yet feedback and the EmojiSent event still
        // follow; the duration is converted with toInt.
        keyboardHandler.apiManager.session.api?.sendCharacterEmojiWithParams(
            emoji,
            pressPosition.durationMillis.toInt(),
            pressPosition.pressStart.x,
            pressPosition.pressStart.y,
            pressPosition.pressEnd.x,
            pressPosition.pressEnd.y,
            pressPosition.area.centerX(),
            pressPosition.area.centerY(),
            pressPosition.area.width(),
            pressPosition.area.height(),
            0.0f,
            0.0f
        )
        keyboardHandler.feedbackManager.onKeyPressed()
        keyboardHandler.eventBus.activity.publish(
            ActivityEvent.EmojiSent(emoji, source)
        )
    }
}
