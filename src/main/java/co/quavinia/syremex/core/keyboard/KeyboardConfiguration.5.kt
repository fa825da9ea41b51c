package co.quavinia.syremex.core.keyboard

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.core.prediction.model.PredictionModelType
import co.quavinia.syremex.core.prediction.strategy.CoreContainerStrategy
import co.quavinia.syremex.core.prediction.strategy.PredictionStrategy
import co.quavinia.syremex.core.themes.KeyboardTheme
import co.quavinia.syremex.core.ui.KeyboardFont

@Keep
data class KeyboardConfiguration(
    val language: LanguageConfiguration = LanguageConfiguration(),
    val license: LicenseConfiguration = LicenseConfiguration(),
    val style: StyleConfiguration = StyleConfiguration(),
    val predictions: PredictionsConfiguration = PredictionsConfiguration(),
    val shortcuts: ShortcutsConfiguration = ShortcutsConfiguration(),
    val monitor: MonitorConfiguration = MonitorConfiguration(),
    val legacy: LegacyConfiguration = LegacyConfiguration(),
    val privacy: PrivacyConfiguration = PrivacyConfiguration(),
    val stats: Map<String, String> = emptyMap()
) {

    @Keep
    companion object {

        // Created on first use and shared as the default prediction strategy
        val coreContainerStrategy: CoreContainerStrategy by lazy { CoreContainerStrategy() }

        val DEFAULT_KEYBOARD_LANGUAGE: KeyboardLanguage = KeyboardLanguage.ENGLISH_US
    }

    /**
     * Both values default to null, so a default configuration carries no license key or secret.
     */
    @Keep
    data class LicenseConfiguration(
        val licenseKey: String? = null,
        val licenseSecret: String? = null
    )

    @Keep
    data class StyleConfiguration(
        val keyboardSize: KeyboardSize = KeyboardSize.NORMAL,
        val themeKey: String? = null,
        val darkThemeKey: String? = null,
        val outlines: Boolean = false,
        val colorizeEnter: Boolean = false,
        val userFont: KeyboardFont = KeyboardFont.NUNITO,
        val keyboardTypeface: Typeface? = null,
        val useStandardLayoutSystem: Boolean = false,
        val forceTheme: KeyboardTheme? = null,
        val forceDarkTheme: KeyboardTheme? = null,
        val themeImagesPath: String? = null,
        val userImagesPath: String? = null,
        val keyboardInsets: KeyboardInsets? = null,
        val animateTiles: Boolean = false,
        val spacebarLogo: Drawable? = null,
        val spacebarStyle: SpacebarStyle = SpacebarStyle.NORMAL,
        val fitSpacebarLogo: Boolean = false,
        val swipeDuration: Long = 0,
        val hoverStyle: HoverStyle? = null,
        val hoverTileSizeFactor: Float = 2f,
        val drawHomeRow: Boolean = false,
        val defaultJsonTiles: List<Icon>? = null,
        val forceJsonTiles: List<Icon>? = null,
        val firstRowHints: Boolean = false,
        val allRowsHints: Boolean = false,
        val keyboardFontRatio: Float = 0f
    )

    /**
     * The default strategy is the shared lazy companion instance, so every default-built
     * PredictionsConfiguration and its copies point at the same CoreContainerStrategy. Building
     * any default configuration creates that instance on first use.
     */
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

    /**
     * By default extraction is DISABLED and composing and input are both false, so a default
     * configuration monitors nothing.
     */
    @Keep
    data class MonitorConfiguration(
        val extractionMode: ExtractionMode = ExtractionMode.DISABLED,
        val composing: Boolean = false,
        val input: Boolean = false
    )

    @Keep
    enum class ExtractionMode {
        DISABLED,
        EXTRACTED,
        AGGREGATE
    }

    @Keep
    data class LegacyConfiguration(
        val useLegacyLayout: Boolean = false,
        val useAllAccents: Boolean = false,
        val swapEnterDelete: Boolean = false
    )

    /**
     * All three flags default to false, so tracking, noise estimation updates and analytics
     * reporting stay off unless a caller sets them.
     */
    @Keep
    data class PrivacyConfiguration(
        val trackingEnabled: Boolean = false,
        val updateNoiseEstimation: Boolean = false,
        val reportAnalytics: Boolean = false
    )
}
