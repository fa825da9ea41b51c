package co.quavinia.syremex.core.keyboard

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import co.quavinia.syremex.core.themes.KeyboardTheme
import co.quavinia.syremex.core.ui.KeyboardFont
import java.util.concurrent.TimeUnit

@Keep
class KeyboardConfiguration {
    @Keep
    enum class HoldMode {
        LAYOUT,
        POP
    }

    /**
     * Every parameter has a default, so TypingConfiguration() is valid. For example, keitaiDelayMs
     * defaults to 1000 ms and holdMode to POP. Fields are private and are readable only through
     * toString.
     */
    @Keep
    class TypingConfiguration (
        private val caseSensitive: Boolean = true,
        private val smartPunctuation: Boolean = true,
        private val autoCapsBox: Boolean = true,
        private val autoCorrect: Boolean = true,
        private val autoLearn: Boolean = true,
        private val doubleSpaceTapAddsPunctuation: Boolean = true,
        private val tripleSpaceAddsSpaceKey: Boolean = true,
        private val holdMode: HoldMode = HoldMode.POP,
        private val maxPopColumns: Int = 4,
        private val longPressForAccents: Boolean = true,
        private val magicButtonIcon: Icon = Icon.EMOJI,
        private val magicButtonActions: List<Icon>? = null,
        private val customMagicAction: MagicAction? = null,
        private val customMagicActions: List<MagicAction>? = null,
        private val magicButtonTypeface: Typeface? = null,
        private val isMinimal: Boolean = false,
        private val minimalGestures: Boolean = false,
        private val allowBackspaceToUndoAC: Boolean = true,
        private val swipeTyping: Boolean = true,
        private val swipeTriggerFactor: Float = 0.5f,
        private val punctuationSymbols: List<String>? = null,
        private val swipeGesturesLength: Float = 1f,
        private val swipeLeftToDelete: Boolean = true,
        private val swipeRightToAddSpace: Boolean = true,
        private val spaceBarLanguageGesture: Boolean = true,
        private val spaceBarTypingGesture: Boolean = true,
        private val longPressDelay: Long = 300,
        private val dragAndHoldToDelete: Boolean = false,
        private val invertSwipeGestures: Boolean = false,
        private val autoCorrectAfterPunctuation: Boolean = false,
        private val keitaiEnabled: Boolean = true,
        private val keitaiDelayMs: Long = TimeUnit.SECONDS.toMillis(1),
        private val dragAndHoldDelay: Long = 300,
        private val dragAndHoldLength: Float = 1f,
    ) {
        // Lists every constructor field by name, printing null fields as "null". A new field
        // appears here only if it is added by hand.
        override fun toString(): String {
            return "TypingConfiguration(" +
                "caseSensitive=$caseSensitive, " +
                "smartPunctuation=$smartPunctuation, " +
                "autoCapsBox=$autoCapsBox, " +
                "autoCorrect=$autoCorrect, " +
                "autoLearn=$autoLearn, " +
                "doubleSpaceTapAddsPunctuation=$doubleSpaceTapAddsPunctuation, " +
                "tripleSpaceAddsSpaceKey=$tripleSpaceAddsSpaceKey, " +
                "holdMode=$holdMode, " +
                "maxPopColumns=$maxPopColumns, " +
                "longPressForAccents=$longPressForAccents, " +
                "magicButtonIcon=$magicButtonIcon, " +
                "magicButtonActions=$magicButtonActions, " +
                "customMagicAction=$customMagicAction, " +
                "customMagicActions=$customMagicActions, " +
                "magicButtonTypeface=$magicButtonTypeface, " +
                "isMinimal=$isMinimal, " +
                "minimalGestures=$minimalGestures, " +
                "allowBackspaceToUndoAC=$allowBackspaceToUndoAC, " +
                "swipeTyping=$swipeTyping, " +
                "swipeTriggerFactor=$swipeTriggerFactor, " +
                "punctuationSymbols=$punctuationSymbols, " +
                "swipeGesturesLength=$swipeGesturesLength, " +
                "swipeLeftToDelete=$swipeLeftToDelete, " +
                "swipeRightToAddSpace=$swipeRightToAddSpace, " +
                "spaceBarLanguageGesture=$spaceBarLanguageGesture, " +
                "spaceBarTypingGesture=$spaceBarTypingGesture, " +
                "longPressDelay=$longPressDelay, " +
                "dragAndHoldToDelete=$dragAndHoldToDelete, " +
                "invertSwipeGestures=$invertSwipeGestures, " +
                "autoCorrectAfterPunctuation=$autoCorrectAfterPunctuation, " +
                "keitaiEnabled=$keitaiEnabled, " +
                "keitaiDelayMs=$keitaiDelayMs, " +
                "dragAndHoldDelay=$dragAndHoldDelay, " +
                "dragAndHoldLength=$dragAndHoldLength)"
        }
    }

    /**
     * No parameter has a default, so every caller passes all 26 values. hashCode covers each one.
     */
    @Keep
    class StyleConfiguration(
        private val keyboardSize: KeyboardSize,
        private val themeKey: String?,
        private val darkThemeKey: String?,
        private val outlines: Boolean,
        private val colorizeEnter: Boolean,
        private val userFont: KeyboardFont,
        private val keyboardTypeface: Typeface?,
        private val useStandardLayoutSystem: Boolean,
        private val forceTheme: KeyboardTheme?,
        private val forceDarkTheme: KeyboardTheme?,
        private val themeImagesPath: String?,
        private val userImagesPath: String?,
        private val keyboardInsets: KeyboardInsets?,
        private val animateTiles: Boolean,
        private val spacebarLogo: Drawable?,
        private val spacebarStyle: SpacebarStyle,
        private val fitSpacebarLogo: Boolean,
        private val swipeDuration: Long,
        private val hoverStyle: HoverStyle?,
        private val hoverTileSizeFactor: Float,
        private val drawHomeRow: Boolean,
        private val defaultJsonTiles: List<Icon>?,
        private val forceJsonTiles: List<Icon>?,
        private val firstRowHints: Boolean,
        private val allRowsHints: Boolean,
        private val keyboardFontRatio: Float
    ) {

        // Booleans contribute 1 or 0 to the hash
        override fun hashCode(): Int {
            // Each step multiplies the running value by 31 and adds one field's hash, so the
            // result depends on field order. Reordering these lines, or adding a field in the
            // middle, changes every hash. Int arithmetic wraps silently on overflow. A null field
            // adds 0. For example, if only keyboardSize hashes to 5 and everything after it adds
            // 0, the result is 5 * 31^25, wrapped to 32 bits.
            var result = 0
            result = 31 * result + keyboardSize.hashCode()
            result = 31 * result + (themeKey?.hashCode() ?: 0)
            result = 31 * result + (darkThemeKey?.hashCode() ?: 0)
            result = 31 * result + (if (outlines) 1 else 0)
            result = 31 * result + (if (colorizeEnter) 1 else 0)
            result = 31 * result + userFont.hashCode()
            result = 31 * result + (keyboardTypeface?.hashCode() ?: 0)
            result = 31 * result + (if (useStandardLayoutSystem) 1 else 0)
            result = 31 * result + (forceTheme?.hashCode() ?: 0)
            result = 31 * result + (forceDarkTheme?.hashCode() ?: 0)
            result = 31 * result + (themeImagesPath?.hashCode() ?: 0)
            result = 31 *  result + (userImagesPath?.hashCode() ?: 0)
            result = 31 * result + (keyboardInsets?.hashCode() ?: 0)
            result = 31 * result + (if (animateTiles) 1 else 0)
            // Drawable does not override hashCode, so this term follows instance identity, not the
            // image shown.
            result = 31 * result + (spacebarLogo?.hashCode() ?: 0)
            result = 31 * result + spacebarStyle.hashCode()
            result = 31 * result + (if (fitSpacebarLogo) 1 else 0)
            // Long.hashCode XORs the high and low 32 bits, so a small duration such as 300 hashes
            // to 300.
            result = 31 * result + swipeDuration.hashCode()
            result = 31 * result + (hoverStyle?.hashCode() ?: 0)
            // Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f give different
            // hashes.
            result = 31 * result + hoverTileSizeFactor.hashCode()
            result = 31 * result + (if (drawHomeRow) 1 else 0)
            // A List hash depends on both element order and contents, so the same icons in another
            // order hash differently.
            result = 31 * result + (defaultJsonTiles?.hashCode() ?: 0)
            result = 31 * result + (forceJsonTiles?.hashCode() ?: 0)
            result = 31 * result + (if (firstRowHints) 1 else 0)
            result = 31 * result + (if (allRowsHints) 1 else 0)
            result = 31 * result + keyboardFontRatio.hashCode()
            return result
        }
    }
}
