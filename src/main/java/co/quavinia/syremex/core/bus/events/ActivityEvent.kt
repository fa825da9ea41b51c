/*
 * Defines the activity events a keyboard session can publish: shown and hidden timing, user
 * actions by type, language changes, icon holds, extension picks, sent emojis and chosen
 * predictions. The hierarchy is sealed, so a when over ActivityEvent can cover every case without
 * an else branch.
 */
package co.quavinia.syremex.core.bus.events

import co.quavinia.syremex.core.keyboard.Icon
import co.quavinia.syremex.core.topbar.extensions.ExtensionBar

sealed class ActivityEvent {

    data class KeyboardShown(val start: Long) : ActivityEvent()
    data class KeyboardHidden(val start: Long, val end: Long, val duration: Long) : ActivityEvent()

    data class KeyboardAction(val type: ActionType) : ActivityEvent() {
        enum class ActionType {
            BACKSPACE, SPACEBAR, MICROPHONE,
            SWIPE_LEFT, SWIPE_RIGHT, SWIPE_SHIFT_UP, SWIPE_SHIFT_DOWN,
            PUNCTUATION_HOLD, SHIFT_HOLD,
            SHOW_EMOJIS, SHOW_STT, SHOW_TRACKPAD,
            HIDE_EMOJIS, HIDE_TRACKPAD, HIDE_STT
        }
    }

    data class LanguageChanged(val locale: String) : ActivityEvent()
    data class MagicHold(val icon: Icon) : ActivityEvent()
    data class ExtensionSelected(val extension: ExtensionBar, val position: Int) : ActivityEvent()
    data class EmojiSent(val emoji: String, val variationSource: String? = null) : ActivityEvent()

    /**
     * This nested sealed group lets a handler match any Prediction first and then split it into
     * Word or Emoji.
     */
    sealed class Prediction : ActivityEvent() {
        data class Word(val word: String) : Prediction()
        data class Emoji(val emoji: String) : Prediction()
    }
}
