/*
 * Gives static, null-tolerant access to the running keyboard manager, which every member reads
 * afresh through the controller property from KeyboardManager.instance. Action methods return
 * early, or return null, when no manager exists. Otherwise they forward to its typing API session,
 * keyboard controller, input provider, theme manager or event bus. Configuration changes follow
 * one order: a copied configuration is stored on the manager, the activated configuration is read
 * back from it, and that result is handed to the API manager and the keyboard controller. Getters
 * never fail without a manager; they fall back to fixed defaults such as false, true, 0f,
 * Typeface.DEFAULT or Color.BLACK.
 */
package co.quavinia.syremex.core.keyboard

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.os.SystemClock
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import androidx.annotation.Keep
import co.quavinia.syremex.core.api.InputFlags
import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.bus.events.ConfigurationEvent
import co.quavinia.syremex.core.bus.events.ServiceEvent
import co.quavinia.syremex.core.themes.KeyboardTheme
import co.quavinia.syremex.core.themes.ThemesHelper
import co.quavinia.syremex.services.activations.models.ActivationStatus
import com.syremex.keyboard.sdk.app.AppIdRef
import com.syremex.keyboard.sdk.app.FrameView
import com.syremex.keyboard.sdk.app.TileMode
import com.syremex.keyboard.sdk.types.FieldAction
import com.syremex.keyboard.sdk.touch.KeyboardEvent
import com.syremex.keyboard.sdk.theming.ThemeConfigurator
import com.syremex.keyboard.sdk.ze.ColorUtils
import com.sylato.syremex.api.Shortcut

/**
 * Static access to keyboard manager APIs.
 */
@Keep
object KeyboardHelper {

    //region Actions
    /**
     * Retrieves the keyboard manager.
     */
    internal val controller: KeyboardManager?
        get() = KeyboardManager.instance

    /**
     * Ends the current typing session before changing any field setting, then passes each flag as
     * the ordinal of its enum, so reordering an enum's constants changes the number sent. Data
     * collection is always switched off here. Nothing happens when there is no manager or its
     * session has no API.
     */
    fun updateInputFlags(inputFlags: InputFlags) {
        val controller = this.controller ?: return

        controller.apiManager.session.api?.let { api ->
            api.endTypingSession()
            api.setTextFieldType(inputFlags.textFieldType.ordinal)
            api.setPunctuationSpaceMode(inputFlags.punctuationSpaceMode.ordinal)

            api.setCorrectionMode(inputFlags.correctionMode.ordinal)
            api.setFieldAction(inputFlags.fieldAction.ordinal)
            api.setCapitalizationMode(inputFlags.capitalizationMode.ordinal)
            api.setIsCollectingData(false)
        }
    }

    /**
     * Forwards the press to the keyboard controller and passes its result through; a null result
     * means there was no manager.
     */
    fun onMagicAction(label: String, safe: Boolean, position: PressPosition? = null): Boolean? =
        controller?.keyboardController?.handleKeyPress(label, safe, position)

    /**
     * Sets the minimal mode.
     * @param minimalMode new minimal mode value.
     */
    fun setMinimalMode(minimalMode: Boolean) {
        val controller = this.controller ?: return
        // Returns before any reapplying when the value is already set, so repeated calls with the
        // same value do no work.
        if (controller.configuration.typing.isMinimal == minimalMode) {
            return
        }
        controller.configuration = (
            controller.configuration.copy(
                typing = controller.configuration.typing.copy(isMinimal = minimalMode)
            )
        )
        // Read only after the store above, so it is derived from the updated configuration. The
        // API manager receives it together with the current dimensions, and only then does the
        // manager apply its configuration itself.
        val configuration: KeyboardConfiguration = controller.getActivatedConfiguration()
        val dimensions: KeyboardDimensions = controller.keyboardController.dimensions
        controller.apiManager.applyConfiguration(configuration, dimensions)
        controller.applyConfiguration()
    }

    fun toggleAutoCorrection() {
        val controller = this.controller ?: return

        // The new value is the inverse of the activated configuration's flag, not the stored one.
        // If the activated value is true, the stored flag becomes false whatever it held before.
        val enabled = !controller.getActivatedConfiguration().typing.autoCorrect
        controller.configuration = (
            controller.configuration.copy(
                typing = controller.configuration.typing.copy(autoCorrect = enabled)
            )
        )
        val editorInfo = controller.provider.getCurrentEditorInfo()
        val keyboardController = controller.keyboardController
        // Input state is refreshed from the editor and the view redrawn only when an editor is
        // current; the configuration below is applied either way.
        if (editorInfo != null) {
            controller.provider.getInputState().applyEditorInfo(editorInfo)
            keyboardController.inputView?.invalidate()
        }
        keyboardController.applyConfiguration(controller.getActivatedConfiguration())
        // Published last, carrying the new value, after the keyboard controller has received the
        // changed configuration.
        controller.eventBus.configuration.publish(ConfigurationEvent.AutoCorrectionChanged(enabled))
    }

    /**
     * Hides the keyboard.
     */
    fun hideKeyboard() {
        val controller = this.controller ?: return
        controller.provider.requestHide(0)
    }

    /**
     * Hides the settings view.
     */
    @Keep
    fun hideSettings() {
        val controller = this.controller ?: return
        controller.hideBinding(false)
        controller.hideFrameViews(false)
    }

    /**
     * Opens the settings app of the current input, if one is set.
     */
    fun showSettings() {
        val controller = this.controller ?: return
        // Returns without launching anything when the provider reports no settings app id.
        val settingsAppId = controller.provider.getSettingsAppId() ?: return
        val appsManager = controller.keyboardController.keyboardAppManager
        // Only the ads tiles app can be opened as the settings app
        val app = appsManager.keyboardApps.firstOrNull { "AdsTiles" == settingsAppId && it.appId == settingsAppId } ?: return
        // Launches the matched app with an id reference built from the same id and a frame view in
        // the default tile mode.
        appsManager.launchApp(app, AppIdRef(settingsAppId), FrameView(TileMode.DEFAULT))
    }

    /**
     * Clears the suggestions and resets the prediction strategy.
     */
    @Keep
    fun resetPredictions() {
        val controller = this.controller ?: return

        // Empties the suggestion list before resetting the strategy; when there is no strategy,
        // only the list is cleared.
        with(controller.extensionManager) {
            predictionList = emptyList()
            predictionStrategy?.reset()
        }
    }

    /**
     * Plays key press sound.
     */
    fun playKeyPress() {
        val controller = this.controller ?: return
        controller.provider.playKey(true)
    }

    /**
     * Enables or disables the microphone.
     * @param enabled new microphone value.
     */
    @JvmStatic
    fun setMicEnabled(enabled: Boolean): Unit? = controller?.let { controller ->
        controller.apiManager.session.api?.setIsMicEnabled(enabled)
        // Returns Unit whenever a manager exists, even if the session has no API and the mic call
        // was skipped; null means only that there was no manager.
        Unit
    }

    /**
     * Reloads the keyboard configuration.
     */
    @Keep
    @JvmStatic
    fun reloadConfiguration() {
        controller?.reloadConfiguration()
    }

    /**
     * Reloads the themes from the theme files and reapplies the current theme unless themes are forced.
     */
    @JvmStatic
    fun reloadThemes() {
        controller?.let {
            val themeManager = it.themeManager
            val themeStore = themeManager.themesParser
            // A null result from either read counts as an empty map. The maps are joined with +,
            // so when both files define the same key, the theme from the user file replaces the
            // bundled one.
            themeStore.themesCache = (themeStore.readThemes("themes.json") ?: emptyMap()) +
                (themeStore.readThemes("UserThemes/userThemes.json") ?: emptyMap())
            val forcedThemes = themeManager.forcedThemes
            // The current theme is reloaded by key only when neither half of the forced pair is
            // set. Otherwise the cache is refreshed but the displayed theme is left as is.
            if (forcedThemes.first == null && forcedThemes.second == null) {
                themeManager.loadTheme(themeManager.currentTheme.key)
            }
        }
    }

    /**
     * Builds a variant of the current theme around a background color. The letters are dark or
     * light gray depending on the background's lightness, the shadow and pressed-key colors are
     * derived from adjusted colors, and every other field is copied from the current theme.
     */
    fun updateThemeWithBackgroundColor(color: Int) {
        controller?.let { controller ->
            val themeManager = controller.themeManager
            val isBackgroundLight = ColorUtils.isLight(color)

            // Light backgrounds get the darkest gray letters and dark backgrounds the lighter
            // gray, so the letters always contrast with the background.
            val keyLetterColor = if (isBackgroundLight) {
                ThemeConfigurator.DARKEST_GRAY_COLOR
            } else {
                ThemeConfigurator.LIGHTER_GRAY_COLOR
            }
            // The shadow starts from the letter color, adjusted with factor 1.2 on light
            // backgrounds and 0.8 on dark ones.
            val shadeColor = ColorUtils.adjust(keyLetterColor, if (isBackgroundLight) 1.2f else 0.8f)

            // Floor for each color channel of the shadow and pressed-key colors; any channel below
            // it is raised to it.
            val minColorValue = 0x28
            // Each channel is taken by shifting and masking the low 8 bits, and Color.rgb then
            // makes the result opaque. For example, 0xFF102030 gives red 0x10, green 0x20 and blue
            // 0x30, which the floor turns into 0x28, 0x28 and 0x30.
            val redValue = 255 and (shadeColor shr 16)
            val greenValue = 255 and (shadeColor shr 8)
            val blueValue = 255 and shadeColor

            val alteredShadeColor = android.graphics.Color.rgb(
                Math.max(redValue, minColorValue),
                Math.max(greenValue, minColorValue),
                Math.max(blueValue, minColorValue)
            )

            // The pressed-key color comes from the new background itself, adjusted with the same
            // factor rule as the shadow and floored the same way.
            val adjustedBackgroundValue = if (isBackgroundLight) 1.2f else 0.8f
            val adjustBackgroundColor = ColorUtils.adjust(color, adjustedBackgroundValue)
            val newBackgroundRed = 0xFF and (adjustBackgroundColor shr 0x10)
            val newBackgroundGreen = 0xFF and (adjustBackgroundColor shr 0x08)
            val newBackgroundBlue = 0xFF and adjustBackgroundColor

            val alteredKeyBackgroundColor = android.graphics.Color.rgb(
                Math.max(newBackgroundRed, minColorValue),
                Math.max(newBackgroundGreen, minColorValue),
                Math.max(newBackgroundBlue, minColorValue)
            )

            // Key and name stay the same, and the key background and spacebar background keep the
            // current theme's values. Only the background, letter, pressed-key and shadow colors
            // change.
            themeManager.currentTheme = KeyboardTheme(
                key = themeManager.currentTheme.key,
                name = themeManager.currentTheme.name,
                background = color,
                keyLetters = keyLetterColor,
                keyBackground = themeManager.currentTheme.keyBackground,
                keyBackgroundPressed = alteredKeyBackgroundColor,
                keyShadow = alteredShadeColor,
                spacebarBackground = themeManager.currentTheme.spacebarBackground,
                tileIcons = themeManager.currentTheme.tileIcons,
                sounds = themeManager.currentTheme.sounds,
                extras = themeManager.currentTheme.extras,
            )

            // Apply the new theme to the keyboard
            controller.keyboardController.applyTheme(themeManager.currentTheme)
        }
    }

    /**
     * Publishes the current theme so that its background gets updated.
     */
    fun updateThemeBackground() {
        // Only publishes the event with the current theme; listeners on the service bus perform
        // the update.
        val controller = this.controller ?: return
        controller.eventBus.service.publish(
            ServiceEvent.CurrentThemeUpdated(controller.themeManager.currentTheme)
        )
    }

    /**
     * Sends a down and up key event for the specified key.
     */
    @JvmStatic
    fun sendDownUpKeyEvents(keyCode: Int): Unit? = controller?.let { controller ->
        controller.provider.sendKeyboardDownUpKeyEvents(keyCode)
    }

    /**
     * Sends a key char for the specified key.
     */
    @JvmStatic
    fun sendKeyChar(keyChar: Char): Unit? = controller?.let { controller ->
        controller.provider.sendKeyboardKeyChar(keyChar)
    }

    /**
     * Sets the list of user words.
     *
     * @param words list of user words
     */
    @JvmStatic
    fun setUserWords(words: List<String>) {
        controller?.updateUserWords(words)
    }

    /**
     * Falls back to Invalid when the manager, its activations controller, its activations manager
     * or the status is missing.
     */
    fun activationStatus(): ActivationStatus =
        controller?.activationsController?.activationsManager?.activationStatus
            ?: ActivationStatus.Invalid

    @JvmStatic
    fun addWordShortcuts(cuts: Array<Pair<String, String>>) {
        val controller = this.controller ?: return
        // Each pair becomes one Shortcut, first string then second. If the session has no API, the
        // shortcuts are dropped without notice.
        val syremexShortcuts = cuts.map { shortcut ->
            Shortcut(shortcut.first, shortcut.second)
        }.toTypedArray()
        controller.apiManager.session.api?.addWordShortcuts(syremexShortcuts)
    }

    /**
     * Mirrors addWordShortcuts, converting each pair the same way before handing the array to the
     * API for removal.
     */
    @JvmStatic
    fun removeWordShortcuts(cuts: Array<Pair<String, String>>) {
        val controller = this.controller ?: return
        val syremexShortcuts = cuts.map { shortcut ->
            Shortcut(shortcut.first, shortcut.second)
        }.toTypedArray()
        controller.apiManager.session.api?.removeWordShortcuts(syremexShortcuts)
    }

    /**
     * Sends a character sequence to keyboard.
     */
    @JvmStatic
    fun sendCharacter(character: String, event: KeyboardEvent): Unit? = controller?.let { controller ->
        controller.inputValidatorManager.typeLabel(
            character,
            event.timestamp(),
            event.pressTiming?.let {
                // With press timing, the start time is treated as an elapsedRealtime reading and
                // shifted onto the wall clock by adding currentTimeMillis minus elapsedRealtime. A
                // start of 5000, an elapsed time of 9000 and a wall clock of 1000009000 give
                // 1000005000, four seconds ago. Without timing, the event timestamp plus its delay
                // is used. The final lambda sends the character through the API.
                it.startTime + System.currentTimeMillis() - SystemClock.elapsedRealtime()
            } ?: (event.timestamp() + event.delay),
            { controller.apiManager.session.api?.sendCharacter(character) }
        )
    }

    /**
     * Sends a backspace to the keyboard.
     */
    @JvmStatic
    fun backspace(count: Float): Unit? = controller?.let { controller ->
        controller.apiManager.session.api?.backspace(count)
        // As in setMicEnabled, Unit means only that a manager existed, not that the backspace
        // reached an API.
        Unit
    }

    /**
     * Selects all text on input field.
     */
    fun selectAll() {
        val controller = this.controller ?: return
        val inputConnection = controller.provider.getInputConnection() ?: return
        val extractedText = inputConnection.getExtractedText(
            ExtractedTextRequest(),
            0,
        )
        // The selection runs from 0 to the length of the extracted text; when the editor returns
        // no extracted text, nothing is selected.
        extractedText?.let {
            inputConnection.setSelection(0, it.text.length)
        }
    }

    /**
     * Sets the text selection.
     * @param start text start offset.
     * @param end text end offset.
     */
    internal fun setSelection(start: Int, end: Int): Boolean? =
        controller?.provider?.getInputConnection()?.setSelection(start, end)

    /**
     * False when no manager exists, otherwise the manager's full-screen mode flag.
     */
    internal val isInApp: Boolean
        get() = controller?.fullScreenMode ?: false

    //endregion

    //region Getters

    @JvmStatic
    fun currentPackageName(): String? = controller?.provider?.getCurrentPackageName()

    /**
     * Getters in this region never throw for a missing manager; each substitutes a fixed default,
     * here false.
     */
    @JvmStatic
    fun doesLangUseCaps(): Boolean = controller?.apiManager?.session?.api?.doesLangUseCaps() ?: false

    @JvmStatic
    fun getNumberMode(): Boolean =
        controller?.provider?.getInputState()?.numberMode ?: false

    @JvmStatic
    fun getAutoCorrecting(): Boolean =
        controller?.provider?.getInputState()?.autoCorrecting ?: false

    /**
     * The typing configuration flags below default to true when there is no manager, while
     * numberMode and autoCorrecting above default to false.
     */
    @JvmStatic
    fun getAutoCorrect(): Boolean =
        controller?.getActivatedConfiguration()?.typing?.autoCorrect ?: true

    @JvmStatic
    fun getSmartPunctuation(): Boolean =
        controller?.getActivatedConfiguration()?.typing?.smartPunctuation ?: true

    @JvmStatic
    fun getAutoCapsBox(): Boolean =
        controller?.getActivatedConfiguration()?.typing?.autoCapsBox ?: true

    @JvmStatic
    fun getAllowComposing(): Boolean =
        controller?.provider?.getInputState()?.allowComposing ?: true

    /**
     * Defaults to true, so swiping counts as allowed when no manager exists.
     */
    val allowSwipe: Boolean
        get() = controller?.provider?.getInputState()?.allowSwipe ?: true

    /**
     * Every typeface getter falls back to Typeface.DEFAULT when the manager or its font manager is
     * missing.
     */
    @JvmStatic
    fun getMagicButtonTypeface(): Typeface =
        controller?.fontManager?.magicButtonTypeface ?: Typeface.DEFAULT

    @JvmStatic
    fun getRegularTypeface(): Typeface =
        controller?.fontManager?.regularTypeface ?: Typeface.DEFAULT

    @JvmStatic
    fun getKeyboardTypeface(): Typeface =
        controller?.fontManager?.keyboardTypeface ?: Typeface.DEFAULT

    @JvmStatic
    fun getBoldTypeface(): Typeface =
        controller?.fontManager?.boldTypeface ?: Typeface.DEFAULT

    @JvmStatic
    fun getIconsTypeface(): Typeface =
        controller?.fontManager?.iconsTypeface ?: Typeface.DEFAULT

    internal fun getExtractedText(): ExtractedText? =
        controller?.getExtractedText()

    /**
     * This and every dimension getter or property below return 0f when there is no manager.
     */
    @JvmStatic
    fun getRowSize(): Float =
        controller?.keyboardController?.dimensions?.rowSize ?: 0f

    @JvmStatic
    val maxRowSize: Float
        get() = controller?.keyboardController?.dimensions?.maxRowSize ?: 0f

    @JvmStatic
    fun getTinyFontSize(): Float =
        controller?.keyboardController?.dimensions?.tinyFontSize ?: 0f

    @JvmStatic
    fun getHintFontSize(): Float =
        controller?.keyboardController?.dimensions?.hintFontSize ?: 0f

    @JvmStatic
    fun getMaxFontSize(): Float =
        controller?.keyboardController?.dimensions?.maxFontSize ?: 0f

    @JvmStatic
    fun getMinFontSize(): Float =
        controller?.keyboardController?.dimensions?.minFontSize ?: 0f

    @JvmStatic
    fun getMidFontSize(): Float =
        controller?.keyboardController?.dimensions?.midFontSize ?: 0f

    @JvmStatic
    fun getMaxPopSize(): Float =
        controller?.keyboardController?.dimensions?.maxPopSize ?: 0f

    @JvmStatic
    val minPopSize: Float
        get() = controller?.keyboardController?.dimensions?.minPopSize ?: 0f

    @JvmStatic
    val contentBarSizeMedium: Float
        get() = controller?.keyboardController?.dimensions?.contentBarSizeMedium ?: 0f

    @JvmStatic
    val maxFontSizeMedium: Float
        get() = controller?.keyboardController?.dimensions?.maxFontSizeMedium ?: 0f

    @JvmStatic
    val minFontSizeMedium: Float
        get() = controller?.keyboardController?.dimensions?.minFontSizeMedium ?: 0f

    @JvmStatic
    val contentBarSize: Float
        get() = controller?.keyboardController?.dimensions?.contentBarSize ?: 0f

    @JvmStatic
    val candyBarPadding: Float
        get() = controller?.keyboardController?.dimensions?.candyBarPadding ?: 0f

    @JvmStatic
    fun getKeyboardHeight(): Float =
        controller?.keyboardController?.dimensions?.keyboardHeight ?: 0f

    @JvmStatic
    fun getKeyboardWidth(): Float =
        controller?.keyboardController?.dimensions?.keyboardWidth ?: 0f

    @JvmStatic
    val extensionBarSize: Float
        get() = controller?.keyboardController?.dimensions?.extensionBarSize ?: 0f

    @JvmStatic
    val extensionPagerIndicatorSize: Float
        get() = controller?.keyboardController?.dimensions?.extensionPagerIndicatorSize ?: 0f

    /**
     * Null when there is no manager; unlike the sizes above, there is no fallback value.
     */
    @JvmStatic
    val keyboardSize: KeyboardSize?
        get() = controller?.getActivatedConfiguration()?.style?.keyboardSize

    /**
     * Read from ThemesHelper rather than the manager; black when there is no current theme.
     */
    @JvmStatic
    fun getBackgroundColor(): Int = ThemesHelper.getCurrentTheme()?.background ?: Color.BLACK

    @JvmStatic
    fun getLettersColor(): Int = ThemesHelper.getCurrentTheme()?.keyLetters ?: Color.BLACK

    @JvmStatic
    fun getEnterAction(): FieldAction =
        controller?.fieldAction ?: FieldAction.FLFieldAction_NONE

    @JvmStatic
    fun getMagicButtonAction(): MagicAction {
            // Without a manager, the default action with the emoji icon is returned. Otherwise a
            // configured custom action takes priority over a default built from the configured
            // magic button icon.
            val controller = this.controller ?: return MagicAction.DefaultAction(Icon.EMOJI)
            return controller.getActivatedConfiguration().typing.customMagicAction ?: MagicAction.DefaultAction(
                controller.getActivatedConfiguration().typing.magicButtonIcon)
    }

    @JvmStatic
    fun getInputFieldVariation(): Int =
        controller?.keyboardX ?: 0

    @JvmStatic
    fun getInputConnection(): InputConnection? =
        controller?.provider?.getInputConnection()

    /**
     * Returns no image.
     */
    @JvmStatic
    fun getImage(): Bitmap? {
        return null
    }

    val keyboardScreenRect: Rect?
        get() {
            val controller = this.controller ?: return null

            // Null when there is no manager, no input view or no bound keyboard panel.
            val view = controller.keyboardController.inputView?.binding?.keyboardPanel ?: return null

            val locationOnScreen = IntArray(2)
            // Fills the array with the view's x and y position on screen.
            view.getLocationOnScreen(locationOnScreen)

            // Location of the keyboard view on screen.
            val location = Point(locationOnScreen[0], locationOnScreen[1])

            val left = location.x
            val top = location.y
            val right = location.x + view.width
            val bottom = location.y + view.height
            // Right and bottom add the view's size to its screen position. At (0, 1200) with a
            // size of 1080 by 800, the rect is (0, 1200, 1080, 2000).
            val keyboardRect = Rect(left, top, right, bottom)

            return keyboardRect
        }

    /**
     * Height of the bound view in pixels, or 0 when any link in the chain is missing.
     */
    @JvmStatic
    fun getImageContainerHeight(): Int =
        controller?.keyboardController?.inputView?.binding?.imageContainer?.height ?: 0

    @JvmStatic
    fun getTopBarHeight(): Int =
        controller?.keyboardController?.inputView?.binding?.topBarPanel?.height ?: 0

    /**
     * Falls back to "en-US" when there is no manager or no current language.
     */
    @JvmStatic
    fun getLocale(): String =
        controller?.getActivatedConfiguration()?.language?.current?.locale ?: "en-US"

    @JvmStatic
    val isJapaneseLocale: Boolean
        get() = controller?.getActivatedConfiguration()?.isJapaneseLocale() ?: false

    /**
     * A constant theme name that does not depend on the manager.
     */
    @JvmStatic
    val defaultTheme: String
        get() = "Fresh"

    /**
     * Always returns an empty array.
     */
    @JvmStatic
    fun getGradient(): IntArray = intArrayOf()

    @JvmStatic
    fun isMicEnabled(): Boolean {
        // Reports speech availability from the manager, not the mic flag sent by setMicEnabled.
        return controller?.isSpeechAvailable() ?: false
    }

    /**
     * True exactly when KeyboardManager.instance is non-null at the moment of the call, which is
     * the same check every other member relies on.
     */
    @JvmStatic
    val isActive: Boolean
        get() = controller != null
    //endregion
}
