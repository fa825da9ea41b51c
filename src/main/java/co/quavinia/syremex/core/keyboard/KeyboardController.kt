package co.quavinia.syremex.core.keyboard

import android.content.Context
import android.view.View

import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.bus.EventBus
import co.quavinia.syremex.core.themes.KeyboardTheme
import co.quavinia.syremex.core.topbar.extensions.TopBarController
import co.quavinia.syremex.core.ui.KeyboardFontManager

import com.syremex.keyboard.sdk.ab.AppTilesController
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter
import com.syremex.keyboard.sdk.genericdata.GenericDataLogger
import com.syremex.keyboard.sdk.keyboard.BackgroundManager
import com.syremex.keyboard.sdk.keyboard.KeyboardMode
import com.syremex.keyboard.sdk.language2.LanguageSwitcher
import com.syremex.keyboard.sdk.suggestions.SuggestionsController
import com.syremex.keyboard.sdk.theming.ThemeConfigurator
import com.syremex.keyboard.sdk.tts.SpeechRequest

/**
 * Holds the input view and the parts of the keyboard that draw in it: the key handling
 * (viewController), the top bar, the apps, suggestions, and the sizes of the keys. It applies the
 * configuration and the theme to all of them.
 */
class KeyboardController(
    val context: Context,
    val keyboardDecoration: BackgroundManager,
    val viewController: KeyboardEventHandler,
    val apiManager: ServicesEngineAdapter,
    val extensionManager: TopBarController,
    val themeManager: ThemeConfigurator,
    val languageManager: LanguageSwitcher,
    val suggestionsController: SuggestionsController,
    val fontManager: KeyboardFontManager,
    val speechImeManager: SpeechRequest,
    val eventBus: EventBus,
    val keyboardAppManager: AppTilesController,
    val genericDataManager: GenericDataLogger,
) {
    var inputView: InputView? = null

    /** The view that takes focus when the keyboard is hosted inside an app. */
    var focusView: View? = null

    /** Insets added around the keyboard on top of the system's. */
    var extraInsets: KeyboardInsets? = null

    var dimensions: KeyboardDimensions = KeyboardDimensions(context, KeyboardSize.MEDIUM, ROW_COUNT)
        private set

    /**
     * Sizes the keys for the configured keyboard size and tells the engine the new size.
     */
    fun updateDimensions(configuration: KeyboardConfiguration) {
        val rows = apiManager.session.api?.getRowCount(viewController.keyboardId.ordinal)?.takeIf { it > 0 } ?: ROW_COUNT
        dimensions = KeyboardDimensions(context, configuration.style.keyboardSize, rows)
        viewController.dimensions = dimensions
        viewController.keyboardPanel?.setKeyboardHeight(dimensions.keyboardHeight.toInt())
        apiManager.session.api?.setPlatformKeyboardSize(dimensions.keyboardWidth, dimensions.keyboardHeight)
        viewController.hasPendingLayout = true
    }

    fun applyConfiguration(configuration: KeyboardConfiguration) {
        updateDimensions(configuration)
        extraInsets = configuration.style.keyboardInsets
        inputView?.applyInsets(extraInsets, keyboardDecoration.insets)
        viewController.applyConfiguration(configuration)
        viewController.updateLayout()
    }

    fun applyTheme(theme: KeyboardTheme) {
        keyboardDecoration.applyTheme(inputView, theme)
        viewController.keyboardPanel?.applyTheme(theme)
        inputView?.binding?.keyboardPanel?.invalidate()
    }

    fun refreshTheme() {
        applyTheme(themeManager.getActiveTheme())
    }

    /**
     * Types the label of a magic action (an emoji or a phrase) as one candidate; false when there
     * is no engine to take it.
     */
    fun handleKeyPress(label: String, safe: Boolean, position: PressPosition?): Boolean {
        if (apiManager.session.api == null) return false
        if (safe) {
            apiManager.sendNextWordCandidate(label, position)
        } else {
            apiManager.session.api?.sendCharacterEmoji(label)
        }
        return true
    }

    /**
     * Commits a whole word as a candidate of the engine, followed by its space.
     */
    fun commitWord(word: String, addSpace: Boolean, position: PressPosition?): Boolean {
        if (apiManager.session.api == null) return false
        apiManager.sendNextWordCandidate(if (addSpace) word else word.trimEnd(), position)
        return true
    }

    fun startSpeech() {
        viewController.openPanel(KeyboardMode.SPEECH)
        viewController.speechManager.startListening()
    }

    companion object {
        /** The letter layouts have four rows of keys. */
        const val ROW_COUNT = 4
    }
}
