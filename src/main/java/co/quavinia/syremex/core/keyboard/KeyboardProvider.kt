/*
 * Defines what a keyboard host must supply: configuration, key output, sound and hide requests,
 * window and input connections, editor info, input state and accepted MIME types.
 */
package co.quavinia.syremex.core.keyboard

import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.syremex.keyboard.sdk.input.InputState

interface KeyboardProvider {

    fun getConfiguration(): KeyboardConfiguration

    fun createConfiguration(): KeyboardConfiguration

    fun onHotKeysConfigurationClicked()

    fun onAppDrawableRequired(appId: Int): Int

    fun onAppsButtonClicked()

    /**
     * Characters and key codes go out through separate methods: one takes a single Char, the other
     * an Int key code.
     */
    fun sendKeyboardKeyChar(char: Char)

    fun sendKeyboardDownUpKeyEvents(keyCode: Int)

    fun playKey(isDelete: Boolean)

    fun requestHide(hide: Int)

    fun restartTypingSession()

    /**
     * The nullable Int lets an implementation report that there is no app icon.
     */
    fun getAppIcon(): Int?

    fun getSettingsAppId(): String?

    fun getTrailingTopBarView(): View?

    fun getLeadingTopBarView(): View?

    fun isInFullscreenMode(): Boolean

    fun getKeyboardWindow(): Window?

    fun getWindowManager(): WindowManager?

    fun getInputConnection(): InputConnection?

    fun getLatestInputConnection(): InputConnection?

    fun getTemporaryInputConnection(): InputConnection?

    fun setTemporaryInputConnection(connection: InputConnection?)

    /**
     * The main and temporary connections each have their own clear method, and the temporary
     * connection is the only one with a setter.
     */
    fun clearInputConnection()

    fun clearTemporaryInputConnection()

    /**
     * This is nullable and settable, unlike getActualInputEditorInfo, whose signature never
     * returns null.
     */
    fun getCurrentEditorInfo(): EditorInfo?

    fun setCurrentEditorInfo(currentEditorInfo: EditorInfo?)

    fun canUseMicrophoneInCurrentApp(): Boolean

    fun getInputState(): InputState

    fun setInputState(inputState: InputState)

    fun getCurrentPackageName(): String?

    fun getActualInputEditorInfo(): EditorInfo

    /**
     * This is nullable and paired with a setter, so null and an empty list are different values to
     * callers.
     */
    fun getCurrentMimeTypes(): List<String>?

    fun setCurrentMimeTypes(currentMimeTypes: List<String>?)
}
