/*
 * Supplies the keyboard core with the state of an in-app keyboard: the editor info, mime types,
 * input connections, window and input state it reads, plus callbacks for key output, hiding and
 * typing sessions. Construction initializes the integration's service controller and subscribes to
 * configuration and dictionary events. The host calls onStartInput with each newly focused editor
 * and its connection. Input then goes to the temporary connection when one is set, or else to the
 * latest one. Changing the temporary connection notifies the controller and restarts the engine's
 * typing session.
 */
package com.syremex.keyboard.sdk.inappkeyboard

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import co.quavinia.syremex.core.bus.events.ServiceEvent
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardProvider
import co.quavinia.syremex.core.keyboard.inapp.InAppKeyboardIntegration
import co.quavinia.syremex.core.keyboard.inapp.InAppKeyboardSDK
import co.quavinia.syremex.core.legacy.utils.ExternalApp
import androidx.core.view.inputmethod.EditorInfoCompat
import com.syremex.keyboard.sdk.input.InputState
import com.syremex.keyboard.sdk.types.KeyboardAlpha
import com.syremex.keyboard.sdk.types.KeyboardLayout

class InAppKeyboardProvider : KeyboardProvider {

    override fun getAppIcon(): Int? = InAppKeyboardSDK.getIntegration().getAppIcon

    override fun getConfiguration(): KeyboardConfiguration = integration.serviceController.getActivatedConfiguration()

    override fun getCurrentEditorInfo(): EditorInfo? = _currentEditorInfo

    override fun setCurrentEditorInfo(currentEditorInfo: EditorInfo?) {
        _currentEditorInfo = currentEditorInfo
    }

    override fun getCurrentMimeTypes(): List<String>? = _currentMimeTypes

    override fun setCurrentMimeTypes(currentMimeTypes: List<String>?) {
        _currentMimeTypes = currentMimeTypes
    }

    override fun getCurrentPackageName(): String? = integration.packageName

    /**
     * A temporary connection, when present, takes priority over the latest one from onStartInput.
     * Setting it back to null makes input fall back to the latest connection.
     */
    override fun getInputConnection(): InputConnection? = _temporaryInputConnection ?: _latestInputConnection

    private var inputState: InputState = InputState()

    override fun getInputState(): InputState = inputState

    override fun setInputState(inputState: InputState) {
        this.inputState = inputState
    }

    override fun getKeyboardWindow(): Window? = _window

    fun setKeyboardWindow(window: Window?) {
        _window = window
    }

    override fun getLatestInputConnection(): InputConnection? = _latestInputConnection

    override fun getLeadingTopBarView(): View? = integration.leadingTopBarView

    override fun getSettingsAppId(): String? = integration.settingsAppId

    override fun getTemporaryInputConnection(): InputConnection? = _temporaryInputConnection

    override fun setTemporaryInputConnection(connection: InputConnection?) {
        // Only a real change notifies the controller and restarts the typing session. Setting the
        // same connection again does nothing.
        if (_temporaryInputConnection != connection) {
            _temporaryInputConnection = connection
            integration.serviceController.notifyEditorChanged()
            restartTypingSession()
        }
    }

    override fun getTrailingTopBarView(): View? = integration.trailingTopBarView

    override fun getWindowManager(): WindowManager? = integration.windowManager

    override fun isInFullscreenMode(): Boolean = false

    private var _window: Window? = null

    /**
     * True from onStartInput until requestHide. onStartInput checks it so it can finish the
     * previous editor's input first.
     */
    var keyboardVisible = false

    private var _latestInputConnection: InputConnection? = null

    private var _temporaryInputConnection: InputConnection? = null

    private var _currentEditorInfo: EditorInfo? = null

    private var _currentMimeTypes: List<String>? = null

    /**
     * Starts true and is cleared by the first onStartInput. No code here sets it back to true.
     */
    var isPendingStart = true

    val integration: InAppKeyboardIntegration =
        InAppKeyboardSDK.getIntegration()

    /**
     * Runs after the property initializers, so integration is already set. User words are loaded
     * once here, and the subscriptions reload them on later dictionary or language changes.
     */
    constructor() {
        integration.serviceController.initialize(this, true)
        reloadUserWords()

        integration.eventBus.configuration.subscribe(ConfigurationEventHandler(this))
        integration.eventBus.dictionary.subscribe { reloadUserWords() }
    }

    fun onStartInput(attribute: EditorInfo, inputConnection: InputConnection) {
        if (keyboardVisible) {
            // end the session of the previously active editor
            integration.serviceController.notifyFinishInput()
        }

        keyboardVisible = true
        _currentEditorInfo = attribute
        _currentMimeTypes = attribute?.let { EditorInfoCompat.getContentMimeTypes(it).asList() }
        integration.packageName?.let {
            integration.eventBus.service.publish(ServiceEvent.PackageNameChanged(it))
        }
        // Resets the analyzer flags to plain-text defaults before inputState.update reads the new
        // editor attributes.
        with(inputState.analyzer) {
            isNumericType = false
            isPredictionEnabled = true
            isPasswordField = false
            isCorrectionAllowed = true
        }

        _latestInputConnection = inputConnection

        with(integration.serviceController) {
            val micEnabled = isSpeechAvailable()
            apiManager.session.api?.setIsMicEnabled(micEnabled)
            // Monitoring starts with whatever getInputConnection resolves to, which is the
            // temporary connection if one is set.
            monitorManager.startMonitoring(provider.getInputConnection(), getActivatedConfiguration())
            activationsController.activationsManager.performActivationIfNeeded()
            // An already active session is ended and restarted, so the new editor gets a fresh
            // one. When no session is active, none is started here.
            if (genericDataManager.sessionEnabled && genericDataManager.isSessionActive()) {
                genericDataManager.endSessionIfActive()
                genericDataManager.startSession()
            }
        }

        _latestInputConnection = inputConnection

        isPendingStart = false
        _currentEditorInfo = attribute
        _currentMimeTypes = attribute?.let { EditorInfoCompat.getContentMimeTypes(it).asList() }
        integration.packageName?.let {
            integration.eventBus.service.publish(ServiceEvent.PackageNameChanged(it))
        }
        // The input state is updated before the session restarts, because restartTypingSession
        // reads fieldType from it.
        inputState.update(attribute)
        integration.serviceController.show(attribute.inputType, false)
        restartTypingSession()
    }

    /**
     * Maps the host package name to an ExternalApp. The microphone is denied only for apps in
     * microphoneBlockedApps.
     */
    override fun canUseMicrophoneInCurrentApp(): Boolean {
        val currentExternalApp = ExternalApp.fromPackageName(integration.packageName)
        return !microphoneBlockedApps.contains(currentExternalApp)
    }

    /**
     * Uses the extracted text length as an upper bound in both directions, then deletes exactly
     * what came back. For example, a 10-character field with the cursor after 4 characters deletes
     * 4 before and 6 after. Nothing happens without a connection or extracted text.
     */
    override fun clearInputConnection() {
        getInputConnection()?.let { ic ->
            ic.getExtractedText(ExtractedTextRequest(), 0)?.let {
                val beforeCursor = ic.getTextBeforeCursor(it.text.length, 0) ?: ""
                val afterCursor = ic.getTextAfterCursor(it.text.length, 0) ?: ""
                ic.deleteSurroundingText(beforeCursor.length, afterCursor.length)
            }
        }
    }

    /**
     * When a temporary connection was set, clearing it restarts the typing session through the
     * setter. Focus then returns to the controller's focus view, if there is one.
     */
    override fun clearTemporaryInputConnection() {
        setTemporaryInputConnection(null)

        integration.serviceController.keyboardController.focusView?.requestFocus()
    }

    override fun createConfiguration(): KeyboardConfiguration {
        return integration.getConfiguration()
    }

    /**
     * Never returns null: a new empty EditorInfo is returned when no editor has started.
     */
    override fun getActualInputEditorInfo(): EditorInfo {
        return _currentEditorInfo ?: EditorInfo()
    }

    override fun onAppDrawableRequired(index: Int): Int {
        return R.drawable.ic_extensions_dots
    }

    override fun onAppsButtonClicked() {
    }

    override fun onHotKeysConfigurationClicked() {
    }

    override fun playKey(isRepeat: Boolean) {
        integration.serviceController.feedbackManager.onKeyPressed()
    }

    /**
     * hide receives whether the keyboard was visible before this call. The flag is cleared only
     * afterwards, so the next onStartInput skips notifyFinishInput.
     */
    override fun requestHide(mode: Int) {
        integration.serviceController.hide(keyboardVisible)
        integration.serviceController.notifyFinishInput()
        keyboardVisible = false
    }

    /**
     * Ends any running engine session and starts a new one from ordinals: the field type from the
     * input state, the engine size of the configured keyboard size, a no-spacebar layout when
     * typing is minimal, and always the full alpha. When session.api is null, only
     * setPackageNameSetting runs.
     */
    override fun restartTypingSession() {
        val fieldType = inputState.fieldType.ordinal
        val keyboardSize = getConfiguration().style.keyboardSize
        val layout = (
            if (getConfiguration().typing.isMinimal) {
                KeyboardLayout.FLKeyboardLayout_NO_SPACEBAR
            } else {
                KeyboardLayout.FLKeyboardLayout_SPACEBAR
            }
            ).ordinal
        val alpha = KeyboardAlpha.FLKeyboardAlpha_FULL.ordinal
        with(integration.serviceController.apiManager) {
            session.api?.endTypingSession()
            setPackageNameSetting()
            session.api?.startTypingSessionWithExtra(
                true,
                fieldType,
                keyboardSize.engineSize.ordinal,
                layout,
                alpha,
            )
        }
    }

    /**
     * Sends a down event and then an up event, both flagged as soft-keyboard input. They share the
     * down time, and the up event takes a fresh event time so it is never earlier than the down
     * event.
     */
    override fun sendKeyboardDownUpKeyEvents(keyCode: Int) {
        val ic = getInputConnection() ?: return
        val eventTime = SystemClock.uptimeMillis()
        ic.sendKeyEvent(
            KeyEvent(
                eventTime,
                eventTime,
                KeyEvent.ACTION_DOWN,
                keyCode,
                0,
                0,
                KeyCharacterMap.VIRTUAL_KEYBOARD,
                0,
                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE,
            ),
        )
        ic.sendKeyEvent(
            KeyEvent(
                eventTime,
                SystemClock.uptimeMillis(),
                KeyEvent.ACTION_UP,
                keyCode,
                0,
                0,
                KeyCharacterMap.VIRTUAL_KEYBOARD,
                0,
                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE,
            ),
        )
    }

    override fun sendKeyboardKeyChar(keyChar: Char) {
        when (keyChar) {
            '\n' -> {
                // Enter performs the editor's action unless the editor sets
                // IME_FLAG_NO_ENTER_ACTION or has no action. In those cases, or when no editor
                // info is known, a plain Enter key event is sent.
                _currentEditorInfo?.run {
                    val editorAction = imeOptions and EditorInfo.IME_MASK_ACTION
                    if ((imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0 &&
                        editorAction != EditorInfo.IME_ACTION_NONE
                    ) {
                        getInputConnection()?.performEditorAction(editorAction)
                        return
                    }
                }
                sendKeyboardDownUpKeyEvents(KeyEvent.KEYCODE_ENTER)
            }
            in '0'..'9' -> {
                // Digit key codes are consecutive, so '7' gives KEYCODE_0 + 7, which is KEYCODE_7.
                sendKeyboardDownUpKeyEvents(keyChar - '0' + KeyEvent.KEYCODE_0)
            }
            else -> {
                // Any other character is committed as text, with the cursor placed after it.
                getInputConnection()?.commitText(keyChar.toString(), 1)
            }
        }
    }

    /**
     * Sends just the word strings of the current user dictionary to the service controller.
     */
    fun reloadUserWords() {
        integration.serviceController.updateUserWords(
            integration.userDictionaryStrategy.getUserWords().map { it.word },
        )
    }

    companion object {

        /**
         * Package identities for which canUseMicrophoneInCurrentApp returns false.
         */
        private val microphoneBlockedApps = listOf(
            ExternalApp.GOOGLE_SEARCH,
        )
    }
}
