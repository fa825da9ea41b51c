package co.quavinia.syremex.core.keyboard

import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class KeyboardConfiguration(
    val typing: TypingConfiguration,
    val style: StyleConfiguration,
    val trackers: Pair<Boolean, TrackerConfiguration>,
    val watermark: WatermarkConfiguration = WatermarkConfiguration(),
    val emoji: List<String> = emptyList(),
    val license: String,
    val isRTL: Boolean = false
) {
    /**
     * Renaming LAYOUT or POP changes the strings that name() and valueOf() use for these
     * constants.
     */
    @Keep
    enum class HoldMode {
        LAYOUT,
        POP
    }

    /**
     * No field has a default, so every caller must pass all of them. The nullable lists and
     * actions may be null.
     */
    @Keep
    data class TypingConfiguration(
        val caseSensitive: Boolean,
        val smartPunctuation: Boolean,
        val autoCapsBox: Boolean,
        val autoCorrect: Boolean,
        val autoLearn: Boolean,
        val doubleSpaceTapAddsPunctuation: Boolean,
        val tripleSpaceAddsSpaceKey: Boolean,
        val holdMode: HoldMode,
        val maxPopColumns: Int,
        val longPressForAccents: Boolean,
        val magicButtonIcon: Icon,
        val magicButtonActions: List<Icon>?,
        val customMagicAction: MagicAction?,
        val customMagicActions: List<MagicAction>?,
        val magicButtonTypeface: Typeface?,
        val isMinimal: Boolean,
        val minimalGestures: Boolean,
        val allowBackspaceToUndoAC: Boolean,
        val swipeTyping: Boolean,
        val swipeTriggerFactor: Float,
        val punctuationSymbols: List<String>?,
        val swipeGesturesLength: Float,
        val swipeLeftToDelete: Boolean,
        val swipeRightToAddSpace: Boolean,
        val spaceBarLanguageGesture: Boolean,
        val spaceBarTypingGesture: Boolean,
        val longPressDelay: Long,
        val dragAndHoldToDelete: Boolean,
        val invertSwipeGestures: Boolean,
        val autoCorrectAfterPunctuation: Boolean,
        val keitaiEnabled: Boolean,
        val keitaiDelayMs: Long,
        val dragAndHoldDelay: Long,
        val dragAndHoldLength: Float
    )


    /**
     * By default the watermark is off and has no image.
     */
    @Keep
    data class WatermarkConfiguration(
        val enabled: Boolean = false,
        val image: Drawable? = null
    )

}
