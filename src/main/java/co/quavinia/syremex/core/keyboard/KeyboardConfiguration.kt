/*
 * Groups every keyboard setting into one top-level configuration made of sixteen nested sections,
 * each with defaults so a caller can override only what it needs. There are two ways to build it:
 * the primary constructor takes a DataCaptureMode directly, and the secondary one takes a
 * CaptureConfiguration and converts it through toCaptureMode. The error-level deprecated capture
 * property converts the other way. Derived getters such as currentLocale and useWordSuggestions
 * read the sections on every call instead of caching. LanguageConfiguration is the only section
 * with mutable state: internal calls narrow its available list to the given locales, or drop the
 * current language and fall back to the en-US QWERTY default. Building a PredictionsConfiguration
 * with its default strategy resolves the shared lazy strategy from CoreContainerStrategyProvider.
 */
package co.quavinia.syremex.core.keyboard

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.Keep
import co.quavinia.syremex.core.feedback.SoundMode
import co.quavinia.syremex.core.feedback.VibrationMode
import co.quavinia.syremex.core.keyboard.models.EventDataConfiguration
import co.quavinia.syremex.core.keyboard.models.FLDataConfiguration
import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.core.languages.LanguageRepository
import co.quavinia.syremex.core.prediction.model.PredictionModelType
import co.quavinia.syremex.core.prediction.strategy.CoreContainerStrategy
import co.quavinia.syremex.core.prediction.strategy.PredictionStrategy
import co.quavinia.syremex.core.speech.SpeechMode
import co.quavinia.syremex.core.themes.KeyboardTheme
import co.quavinia.syremex.core.topbar.extensions.ExtensionBar
import co.quavinia.syremex.core.ui.KeyboardFont
import com.syremex.keyboard.sdk.ab.KeyboardApp
import com.syremex.keyboard.sdk.keyboard.CoreContainerStrategyProvider
import java.util.concurrent.TimeUnit

/**
 * equals, hashCode and toString are written out by hand below and cover exactly the sixteen
 * constructor sections; defaultAppsEnabled, declared in the body, takes no part in any of them.
 */
@Keep
data class KeyboardConfiguration
@JvmOverloads
constructor(
    val language: LanguageConfiguration = LanguageConfiguration(),
    val typing: TypingConfiguration = TypingConfiguration(),
    val privacy: PrivacyConfiguration = PrivacyConfiguration(),
    val style: StyleConfiguration = StyleConfiguration(),
    val features: FeaturesConfiguration = FeaturesConfiguration(),
    val predictions: PredictionsConfiguration = PredictionsConfiguration(),
    val legacy: LegacyConfiguration = LegacyConfiguration(),
    val dataCapture: DataCaptureMode = DataCaptureMode.Disabled,
    val monitor: MonitorConfiguration = MonitorConfiguration(),
    val emoji: EmojiConfiguration = EmojiConfiguration(),
    val extensions: ExtensionsConfiguration = ExtensionsConfiguration(),
    val feedback: FeedbackConfiguration = FeedbackConfiguration(),
    val apps: AppsConfiguration = AppsConfiguration(),
    val shortcuts: ShortcutsConfiguration = ShortcutsConfiguration(),
    val watermark: WatermarkConfiguration = WatermarkConfiguration(),
    val license: LicenseConfiguration = LicenseConfiguration()
) {

    @Keep
    companion object {
        const val JAPANESE_LOCALE = "ja-JP"
        const val DEFAULT_LOCALE = "en-US"
        /**
         * Serves as the default current language and as the fallback in
         * removeCurrentLanguageOrFallbackToDefault; isOnlyDefaultAvailable compares against it
         * with equals, so a separately built KeyboardLanguage with the same data also counts as
         * the default.
         */
        val DEFAULT_KEYBOARD_LANGUAGE = KeyboardLanguage(DEFAULT_LOCALE, "QWERTY")
        /**
         * TypingConfiguration.longPressDelay and dragAndHoldDelay default to a literal 300 rather
         * than to this constant, so changing it does not change those defaults.
         */
        const val DEFAULT_LONG_PRESS_DELAY = 300L
        /**
         * Kotlin's default lazy is synchronized, so the provider runs on the first successful
         * access and every later reader shares that result; the cast throws ClassCastException if
         * the provider returns anything other than a CoreContainerStrategy.
         */
        val coreContainerStrategy: CoreContainerStrategy by lazy {
            CoreContainerStrategyProvider.instance.invoke() as CoreContainerStrategy
        }
    }

    // Because this is not a constructor property, copy() always produces an instance where it is
    // false, and two configurations that differ only here are equal.
    internal var defaultAppsEnabled: Boolean = false

    // Both getters read language.current on each call, so they follow later changes to that
    // mutable property.
    val currentLayout get() = language.current.layout

    val currentLocale get() = language.current.locale

    // Suggestions need both the feature flag and no capture: suggestions = true with
    // DataCaptureMode.Disabled gives true, while the same flag with SessionBased or EventBased
    // gives false.
    val useWordSuggestions get() = features.suggestions && dataCapture is DataCaptureMode.Disabled

    // capture has no default, so a call resolves here only when a CaptureConfiguration is passed;
    // toCaptureMode yields only SessionBased or Disabled, so EventBased can be set only through
    // the primary constructor.
    constructor(
        language: LanguageConfiguration = LanguageConfiguration(),
        typing: TypingConfiguration = TypingConfiguration(),
        privacy: PrivacyConfiguration = PrivacyConfiguration(),
        style: StyleConfiguration = StyleConfiguration(),
        features: FeaturesConfiguration = FeaturesConfiguration(),
        predictions: PredictionsConfiguration = PredictionsConfiguration(),
        legacy: LegacyConfiguration = LegacyConfiguration(),
        capture: CaptureConfiguration,
        monitor: MonitorConfiguration = MonitorConfiguration(),
        emoji: EmojiConfiguration = EmojiConfiguration(),
        extensions: ExtensionsConfiguration = ExtensionsConfiguration(),
        feedback: FeedbackConfiguration = FeedbackConfiguration(),
        apps: AppsConfiguration = AppsConfiguration(),
        shortcuts: ShortcutsConfiguration = ShortcutsConfiguration(),
        watermark: WatermarkConfiguration = WatermarkConfiguration(),
        license: LicenseConfiguration = LicenseConfiguration()
    ) : this(
        language,
        typing,
        privacy,
        style,
        features,
        predictions,
        legacy,
        capture.toCaptureMode(),
        monitor,
        emoji,
        extensions,
        feedback,
        apps,
        shortcuts,
        watermark,
        license
    )

    @Deprecated(
        "Use the dataCapture property instead",
        ReplaceWith("dataCapture"),
        level = DeprecationLevel.ERROR
    )
    // SessionBased maps back field by field, with its configuration going into dataConfiguration;
    // Disabled and EventBased both become CaptureConfiguration(false) with default fields, so an
    // EventBased configuration cannot be rebuilt from this value. Level ERROR makes any Kotlin
    // call site fail to compile.
    val capture
        get() = when (val dc = dataCapture) {
            is DataCaptureMode.SessionBased -> CaptureConfiguration(
                true,
                dc.location,
                dc.logEvents,
                dc.configuration,
                dc.sendDataEvents,
                dc.storeData
            )
            else -> CaptureConfiguration(false)
        }

    // Sections are compared in declaration order and the method returns at the first mismatch;
    // DataCaptureMode.Disabled is an object, so its comparison is by identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardConfiguration) return false
        if (language != other.language) return false
        if (typing != other.typing) return false
        if (privacy != other.privacy) return false
        if (style != other.style) return false
        if (features != other.features) return false
        if (predictions != other.predictions) return false
        if (legacy != other.legacy) return false
        if (dataCapture != other.dataCapture) return false
        if (monitor != other.monitor) return false
        if (emoji != other.emoji) return false
        if (extensions != other.extensions) return false
        if (feedback != other.feedback) return false
        if (apps != other.apps) return false
        if (shortcuts != other.shortcuts) return false
        if (watermark != other.watermark) return false
        if (license != other.license) return false
        return true
    }

    // Folds the same sixteen sections that equals compares, keeping equal configurations
    // hash-equal; for example, section hashes of 2 and 3 give 2 * 31 + 3 = 65 before privacy is
    // folded in. Int overflow wraps without error.
    override fun hashCode(): Int {
        var current = language.hashCode() * 31 + typing.hashCode()
        current = current * 31 + privacy.hashCode()
        current = current * 31 + style.hashCode()
        current = current * 31 + features.hashCode()
        current = current * 31 + predictions.hashCode()
        current = current * 31 + legacy.hashCode()
        current = current * 31 + dataCapture.hashCode()
        current = current * 31 + monitor.hashCode()
        current = current * 31 + emoji.hashCode()
        current = current * 31 + extensions.hashCode()
        current = current * 31 + feedback.hashCode()
        current = current * 31 + apps.hashCode()
        current = current * 31 + shortcuts.hashCode()
        current = current * 31 + watermark.hashCode()
        current = current * 31 + license.hashCode()
        return current
    }

    // Nested sections print through their own toString, so TypingConfiguration's hand-written
    // version appears inside this output.
    override fun toString(): String = "KeyboardConfiguration(" +
            "language=$language, " +
            "typing=$typing, " +
            "privacy=$privacy, " +
            "style=$style, " +
            "features=$features, " +
            "predictions=$predictions, " +
            "legacy=$legacy, " +
            "dataCapture=$dataCapture, " +
            "monitor=$monitor, " +
            "emoji=$emoji, " +
            "extensions=$extensions, " +
            "feedback=$feedback, " +
            "apps=$apps, " +
            "shortcuts=$shortcuts, " +
            "watermark=$watermark, " +
            "license=$license)"


    fun isJapaneseLocale(): Boolean {
        // This compares against its own "ja-JP" literal, not JAPANESE_LOCALE, so editing the
        // constant does not change the check.
        return currentLocale == "ja-JP"
    }

    // shareContentExpiration defaults to one day in milliseconds, 24 * 60 * 60 * 1000 =
    // 86,400,000.
    @Keep
    data class AppsConfiguration(
        val keyboardApps: List<KeyboardApp> = listOf(),
        val shareAuthority: String? = null,
        val shareDirectory: String = "SharedContent",
        val shareContentExpiration: Long = TimeUnit.DAYS.toMillis(1),
        val showAppsInCarousel: Boolean = true,
        val showAppsOnStart: Boolean = false,
        val topBarOverlay: View? = null
    )


    // This is the input type of the secondary constructor and the output of the deprecated capture
    // property; its defaults for location, logEvents, sendDataEvents and storeData match
    // SessionBased's.
    @Keep
    data class CaptureConfiguration(
        val enabled: Boolean = false,
        val location: String = "resources",
        val logEvents: Boolean = false,
        val dataConfiguration: FLDataConfiguration? = FLDataConfiguration(),
        val sendDataEvents: Boolean = false,
        val storeData: Boolean = true
    ) {
        // A missing data configuration falls back to the default one
        internal fun toCaptureMode(): DataCaptureMode {
            // When enabled is false, every other field is discarded and Disabled is returned.
            return if (enabled) {
                DataCaptureMode.SessionBased(
                    location = location,
                    logEvents = logEvents,
                    sendDataEvents = sendDataEvents,
                    storeData = storeData,
                    configuration = dataConfiguration ?: FLDataConfiguration()
                )
            } else {
                DataCaptureMode.Disabled
            }
        }
    }


    // MonitorConfiguration.extractionMode takes these values and defaults to DISABLED.
    @Keep
    enum class ExtractionMode {
        DISABLED,
        EXTRACTED,
        AGGREGATE
    }


    /**
     * Defines the parameters to be used when configuring the extensions.
     *
     * @param showExtensions Determines whether or not to show extensions.
     * @param extensions The list of extensions to be shown in the priority order.
     * @param defaultIndex The index of the default extension to be shown when the keyboard is open.
     */
    @Keep
    data class ExtensionsConfiguration(
        val showExtensions: Boolean = true,
        val extensions: List<ExtensionBar> = listOf(ExtensionBar.Predictions),
        val defaultIndex: Int = 0
    )


    /**
     * Defines the emoji settings.
     *
     * @param animatePanel defines whether or not the emoji panel should animate open and closed.
     * @param swipeDownToClose defines whether swiping down on the emoji panel should close it.
     * @param keepVariations defines whether emoji variations should be remembered between sessions.
     * @param recent keeps a cache of previously used emojis.
     * @param variations keeps a cache of emoji varations (skin tone and / or gender).
     * @param defaultSkinTone defines the initial selected emoji skin tone.
     * @param defaultGender defines the initial selected emoji gender.
     * @param androidOnly defines if only android emojis should be shown.
     * @param addsSpaceAfterEmojiKey defines whether a space is added after an emoji key.
     */
    @Keep
    data class EmojiConfiguration(
        val animatePanel: Boolean = true,
        val swipeDownToClose: Boolean = true,
        val keepVariations: Boolean = true,
        val recent: Set<String> = emptySet(),
        val variations: Map<String, String> = emptyMap(),
        val defaultSkinTone: EmojiSkinTone = EmojiSkinTone.NEUTRAL,
        val defaultGender: EmojiGender = EmojiGender.NEUTRAL,
        val androidOnly: Boolean = true,
        val addsSpaceAfterEmojiKey: Boolean = true
    )


    /**
     * Defines the gender of an emoji.
     */
    @Keep
    enum class EmojiGender(internal vararg val meta: String) {
        /**
         * NEUTRAL carries one meta string, while WOMAN and MAN carry three each; meta is internal,
         * so only code in this module can read it.
         */
        @Keep
        NEUTRAL("\ud83e\uddd1"),

        @Keep
        WOMAN("\ud83d\udc69", "\u2640", "\ud83d\udc75"),

        @Keep
        MAN("\ud83d\udc68", "\u2642", "\ud83d\udc74")
    }


    /**
     * Defines the skin tone for an emoji.
     */
    @Keep
    enum class EmojiSkinTone(internal val meta: String?) {
        /**
         * NEUTRAL is the only skin tone whose meta is null, and EmojiConfiguration.defaultSkinTone
         * defaults to it.
         */
        @Keep
        NEUTRAL(null),

        @Keep
        LIGHT("\ud83c\udffb"),

        @Keep
        MEDIUM_LIGHT("\ud83c\udffc"),

        @Keep
        MEDIUM("\ud83c\udffd"),

        @Keep
        MEDIUM_DARK("\ud83c\udffe"),

        @Keep
        DARK("\ud83c\udfff")
    }


    // Being sealed, a when over this type can cover its three variants exhaustively, with no else
    // branch.
    @Keep
    sealed class DataCaptureMode {

        /**
         * As an object, Disabled has a single instance, so the is check in useWordSuggestions and
         * the equality check in equals both come down to identity.
         */
        @Keep
        object Disabled : DataCaptureMode()

        @Keep
        data class EventBased(
            val configuration: EventDataConfiguration = EventDataConfiguration()
        ) : DataCaptureMode()

        /**
         * These defaults mirror CaptureConfiguration's, so an enabled CaptureConfiguration with
         * default fields converts to a SessionBased() equal to one built with defaults, provided
         * the two FLDataConfiguration defaults compare equal.
         */
        @Keep
        data class SessionBased(
            val location: String = "resources",
            val logEvents: Boolean = false,
            val sendDataEvents: Boolean = false,
            val storeData: Boolean = true,
            val configuration: FLDataConfiguration = FLDataConfiguration()
        ) : DataCaptureMode()
    }


    // suggestionGestures copies suggestions only at construction: copy(suggestions = true) on a
    // default instance keeps suggestionGestures false, because copy passes the current value.
    @Keep
    data class FeaturesConfiguration(
        val suggestions: Boolean = false,
        val suggestionGestures: Boolean = suggestions,
        val nsp: Boolean = false,
        val emojiPrediction: Boolean = false,
        val textToSpeech: Boolean = false,
        val speechMode: SpeechMode = SpeechMode.SystemIME,
        val maxTextToSpeechQueuedUtterances: Int = 2,
        val keyboardOverlay: KeyboardOverlay? = null,
        val numberRow: Boolean = false,
    )


    @Keep
    data class FeedbackConfiguration(
        val soundMode: SoundMode = SoundMode.Silent,
        val vibrationMode: VibrationMode = VibrationMode.Haptic(true),
    )


    // TypingConfiguration.holdMode defaults to POP.
    @Keep
    enum class HoldMode {
        LAYOUT,
        POP,
    }


    // LanguageConfiguration.orderMode defaults to DYNAMIC.
    @Keep
    enum class LanguageOrderMode {
        STATIC,
        DYNAMIC,
    }


    // current and available are vars in the primary constructor, so they take part in equals,
    // hashCode and copy, and the hash changes when the internal methods below mutate them.
    // userLanguages defaults to a one-item list of current, and available defaults to
    // userLanguages.
    @Keep
    data class LanguageConfiguration(
        var current: KeyboardLanguage = DEFAULT_KEYBOARD_LANGUAGE,
        val userLanguages: List<KeyboardLanguage> = listOf(current),
        val automaticDownload: Boolean = true,
        val repository: LanguageRepository? = null,
        val orderMode: LanguageOrderMode = LanguageOrderMode.DYNAMIC,
        internal var available: List<KeyboardLanguage> = userLanguages,
    ) {
        /**
         * Captured once from the constructor value of current; later reassignments of current
         * leave it unchanged, and as a body property it is outside equals.
         */
        internal val originalCurrentLanguage: KeyboardLanguage = current

        /**
         * True when available has at most one entry and current equals the default; an empty
         * available list with the default current also returns true.
         */
        internal fun isOnlyDefaultAvailable(): Boolean =
            available.size <= 1 && current == DEFAULT_KEYBOARD_LANGUAGE

        /**
         * Example: with available [en-US, fr-FR, de-DE] and current fr-FR, available becomes
         * [en-US, de-DE] and current becomes de-DE, the last entry rather than a neighbour.
         */
        internal fun removeCurrentLanguageOrFallbackToDefault() {
            if (available.size > 1) {
                // List minus removes only the first equal element; if current is not in available,
                // the list stays the same size and current still moves to its last entry.
                available = available - current
                current = available.last()
            } else {
                // This branch covers an available list of size 0 or 1, and it always leaves
                // exactly the default language.
                current = DEFAULT_KEYBOARD_LANGUAGE
                available = listOf(current)
            }
        }

        internal fun updateAvailableLanguages(availableLocales: Set<String>) {
            // The filter keeps userLanguages order and can leave the list empty; current is not
            // touched, so it may no longer be in available afterward.
            available = userLanguages.filter { it.locale in availableLocales }
        }
    }


    @Keep
    data class LicenseConfiguration(
        val licenseKey: String? = null,
        val licenseSecret: String? = null
    )


    // Leaving predictionStrategy at its default reads the companion's lazy coreContainerStrategy,
    // which triggers the provider call the first time.
    @Keep
    data class PredictionsConfiguration(
        val predictionTypes: List<PredictionModelType> =
            listOf(PredictionModelType.WORD),
        val predictionStrategy: PredictionStrategy = coreContainerStrategy,
        val showEnteredText: Boolean = true,
        val showEmojiSuggestions: Boolean = false
    )


    @Keep
    data class ShortcutsConfiguration(
        val shortcuts: Map<String, String> = emptyMap()
    )


    // The defaults switch off extraction and both composing and input flags.
    @Keep
    data class MonitorConfiguration(
        val extractionMode: ExtractionMode = ExtractionMode.DISABLED,
        val composing: Boolean = false,
        val input: Boolean = false
    )


    @Keep
    data class LegacyConfiguration(
        val useLegacyLayout: Boolean = false,
        val useAllAccents: Boolean = false,
        val swapEnterDelete: Boolean = false
    )


    @Keep
    data class PrivacyConfiguration(
        val trackingEnabled: Boolean = false,
        val updateNoiseEstimation: Boolean = false,
        val reportAnalytics: Boolean = false
    )


    // equals is still the one the data class generates, and the hand-written hashCode folds the
    // same constructor properties in the same order, so equal instances keep equal hashes.
    @Keep
    data class StyleConfiguration(
      val keyboardSize: KeyboardSize = KeyboardSize.MEDIUM,
      val themeKey: String? = null,
      val darkThemeKey: String? = null,
      val outlines: Boolean = true,
      val colorizeEnter: Boolean = true,
      val userFont: KeyboardFont = KeyboardFont.ROBOTO_REGULAR,
      val keyboardTypeface: Typeface? = null,
      val useStandardLayoutSystem: Boolean = false,
      val forceTheme: KeyboardTheme? = null,
      val forceDarkTheme: KeyboardTheme? = null,
      val themeImagesPath: String? = null,
      val userImagesPath: String? = null,
      val keyboardInsets: KeyboardInsets? = null,
      val animateTiles: Boolean = true,
      val spacebarLogo: Drawable? = null,
      val spacebarStyle: SpacebarStyle = SpacebarStyle.Automatic,
      val fitSpacebarLogo: Boolean = true,
      val swipeDuration: Long = 800L,
      val hoverStyle: HoverStyle? = null,
      val hoverTileSizeFactor: Float = 1F,
      val drawHomeRow: Boolean = false,
      val defaultJsonTiles: List<Icon>? = null,
      val forceJsonTiles: List<Icon>? = null,
      val firstRowHints: Boolean = false,
      val allRowsHints: Boolean = false,
      val keyboardFontRatio: Float = 1F,
    ) {

        // Booleans contribute 1 or 0 to the hash
        override fun hashCode(): Int {
            // Starting from 0 makes the first step reduce to keyboardSize.hashCode(); each later
            // step multiplies by 31 and adds the next property's hash.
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
            result = 31 * result + (spacebarLogo?.hashCode() ?: 0)
            result = 31 * result + spacebarStyle.hashCode()
            result = 31 * result + (if (fitSpacebarLogo) 1 else 0)
            // Long.hashCode xors the upper and lower 32 bits, so the default 800L hashes to 800.
            result = 31 * result + swipeDuration.hashCode()
            result = 31 * result + (hoverStyle?.hashCode() ?: 0)
            // Float.hashCode is based on the float's bit pattern, so the default 1F adds a fixed
            // bit-derived value rather than 1.
            result = 31 * result + hoverTileSizeFactor.hashCode()
            result = 31 * result + (if (drawHomeRow) 1 else 0)
            result = 31 * result + (defaultJsonTiles?.hashCode() ?: 0)
            result = 31 * result + (forceJsonTiles?.hashCode() ?: 0)
            result = 31 * result + (if (firstRowHints) 1 else 0)
            result = 31 * result + (if (allRowsHints) 1 else 0)
            result = 31 * result + keyboardFontRatio.hashCode()
            return result
        }
    }


    /**
     * Every parameter has a default, so TypingConfiguration() is valid. For example, keitaiDelayMs
     * defaults to 1000 ms and holdMode to POP.
     */
    @Keep
    data class TypingConfiguration(
        val caseSensitive: Boolean = true,
        val smartPunctuation: Boolean = true,
        val autoCapsBox: Boolean = true,
        val autoCorrect: Boolean = true,
        val autoLearn: Boolean = true,
        val doubleSpaceTapAddsPunctuation: Boolean = true,
        val tripleSpaceAddsSpaceKey: Boolean = true,
        val holdMode: HoldMode = HoldMode.POP,
        val maxPopColumns: Int = 4,
        val longPressForAccents: Boolean = true,
        val magicButtonIcon: Icon = Icon.EMOJI,
        val magicButtonActions: List<Icon>? = null,
        val customMagicAction: MagicAction? = null,
        val customMagicActions: List<MagicAction>? = null,
        val magicButtonTypeface: Typeface? = null,
        val isMinimal: Boolean = false,
        val minimalGestures: Boolean = false,
        val allowBackspaceToUndoAC: Boolean = true,
        val swipeTyping: Boolean = true,
        val swipeTriggerFactor: Float = 0.5f,
        val punctuationSymbols: List<String>? = null,
        val swipeGesturesLength: Float = 1f,
        val swipeLeftToDelete: Boolean = true,
        val swipeRightToAddSpace: Boolean = true,
        val spaceBarLanguageGesture: Boolean = true,
        val spaceBarTypingGesture: Boolean = true,
        val longPressDelay: Long = 300,
        val dragAndHoldToDelete: Boolean = false,
        val invertSwipeGestures: Boolean = false,
        val autoCorrectAfterPunctuation: Boolean = false,
        val keitaiEnabled: Boolean = true,
        val keitaiDelayMs: Long = TimeUnit.SECONDS.toMillis(1),
        val dragAndHoldDelay: Long = 300,
        val dragAndHoldLength: Float = 1f,
    ) {
        // Lists the constructor properties in declaration order; a property added to the
        // constructor must also be added here, or it will not appear in the output.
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


    // enabled and image are independent, so enabled can be true while image is still null.
    @Keep
    data class WatermarkConfiguration(
        val enabled: Boolean = false,
        val image: Drawable? = null
    )
}
