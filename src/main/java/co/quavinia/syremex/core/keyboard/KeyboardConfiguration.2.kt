package co.quavinia.syremex.core.keyboard

import android.view.View
import androidx.annotation.Keep
import co.quavinia.syremex.core.keyboard.models.FLDataConfiguration
import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.core.prediction.strategy.CoreContainerStrategy
import com.syremex.keyboard.sdk.ab.KeyboardApp
import com.syremex.keyboard.sdk.keyboard.CoreContainerStrategyProvider
import java.util.concurrent.TimeUnit

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class KeyboardConfiguration
/**
 * Gives Java callers one constructor overload per trailing default.
 */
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
    private val extensions: ExtensionsConfiguration = ExtensionsConfiguration(),
    private val feedback: FeedbackConfiguration = FeedbackConfiguration(),
    val apps: AppsConfiguration = AppsConfiguration(),
    val shortcuts: ShortcutsConfiguration = ShortcutsConfiguration(),
    private val watermark: WatermarkConfiguration = WatermarkConfiguration(),
    private val license: LicenseConfiguration = LicenseConfiguration()
) {
    // Not a constructor property, so copy() resets it to false, and equals, hashCode and toString
    // ignore it.
    private var defaultAppsEnabled = false

    // The default shareContentExpiration of one day is 86,400,000 ms.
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
            // When capture is off, every other field is ignored.
            return if (enabled) {
                DataCaptureMode.SessionBased(
                    location = location,
                    logEvents = logEvents,
                    sendDataEvents = sendDataEvents,
                    storeData = storeData,
                    dataConfiguration = dataConfiguration ?: FLDataConfiguration()
                )
            } else {
                DataCaptureMode.Disabled
            }
        }
    }

    // Compares every constructor property, private ones included, so two configurations differing
    // only in defaultAppsEnabled are equal.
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

    // Same fields as equals, each step multiplying by 31; for example, hashes 1 and 2 for language
    // and typing give 33. Int overflow wraps silently, and the order changes the result but not
    // its consistency with equals.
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

    // Also prints the private parts and the View inside apps, so the output can be long.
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

    // Exact, case-sensitive match, so "ja" or "ja_JP" gives false.
    fun isJapaneseLocale(): Boolean {
        return currentLocale == "ja-JP"
    }

    internal fun setDefaultAppsEnabled(value: Boolean) {
        this.defaultAppsEnabled = value
    }

    @Keep
    companion object {
        val DEFAULT_KEYBOARD_LANGUAGE: KeyboardLanguage = KeyboardLanguage("en-US", "QWERTY")

        /**
         * Resolved on first access under lazy's default lock and then shared by every
         * configuration.
         */
        val coreContainerStrategy: CoreContainerStrategy by lazy { CoreContainerStrategyProvider.instance }
    }
}
