package co.quavinia.syremex.core.keyboard

import androidx.annotation.Keep

import co.quavinia.syremex.core.feedback.SoundMode
import co.quavinia.syremex.core.feedback.VibrationMode
import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.core.languages.LanguageRepository
import co.quavinia.syremex.core.prediction.strategy.CoreContainerStrategy
import co.quavinia.syremex.core.speech.SpeechMode

@Keep
class KeyboardConfiguration private constructor(
    private val language: LanguageConfiguration,
) {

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

    @Keep
    enum class HoldMode {
        LAYOUT,
        POP,
    }

    @Keep
    enum class LanguageOrderMode {
        STATIC,
        DYNAMIC,
    }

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
         * Keeps the value current had at construction, because current is reassigned later.
         */
        internal val originalCurrentLanguage: KeyboardLanguage = current

        internal fun isOnlyDefaultAvailable(): Boolean =
            available.size <= 1 && current == DEFAULT_KEYBOARD_LANGUAGE

        internal fun removeCurrentLanguageOrFallbackToDefault() {
            if (available.size > 1) {
                // Drops the current language and switches to the last one left, e.g. [A, B, C]
                // with current B becomes [A, C] with current C.
                available = available - current
                current = available.last()
            } else {
                current = DEFAULT_KEYBOARD_LANGUAGE
                available = listOf(current)
            }
        }

        internal fun updateAvailableLanguages(availableLocales: Set<String>) {
            // Keeps the order of userLanguages. The result may be empty, and current is left
            // unchanged.
            available = userLanguages.filter { it.locale in availableLocales }
        }
    }

    @Keep
    companion object {
        val DEFAULT_KEYBOARD_LANGUAGE: KeyboardLanguage = KeyboardLanguage.EnglishUS

        val coreContainerStrategy: CoreContainerStrategy by coreContainerStrategyDelegate
    }
}
