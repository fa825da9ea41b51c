package co.quavinia.syremex.core.keyboard

import androidx.annotation.Keep
import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.core.prediction.strategy.CoreContainerStrategy
import com.syremex.keyboard.sdk.keyboard.CoreContainerStrategyProvider

@Keep
data class KeyboardConfiguration(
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
        val DEFAULT_KEYBOARD_LANGUAGE = KeyboardLanguage(DEFAULT_LOCALE, "QWERTY")
        const val DEFAULT_LONG_PRESS_DELAY = 300L
        /**
         * Built once, on first access, by the default synchronized lazy, and shared by every
         * configuration instance.
         */
        val coreContainerStrategy: CoreContainerStrategy by lazy {
            CoreContainerStrategyProvider().instance()
        }
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and a copy
     * starts again at false.
     */
    internal var defaultAppsEnabled: Boolean = false

    /**
     * Computed on each read from language.current, not stored.
     */
    val currentLayout get() = language.current.layout

    val currentLocale get() = language.current.locale

    /**
     * Suggestions need both the feature flag and no data capture; any capture mode other than
     * Disabled turns them off.
     */
    val useWordSuggestions get() = features.suggestions && dataCapture is DataCaptureMode.Disabled

    /**
     * Capture has no default here, so this signature stays distinct from the all-default primary
     * constructor.
     */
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
    /**
     * Error-level deprecation blocks Kotlin callers. Only SessionBased maps to an enabled
     * CaptureConfiguration carrying its fields; every other mode becomes
     * CaptureConfiguration(false).
     */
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

}
