package co.quavinia.syremex.core.keyboard

import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.syremex.keyboard.sdk.bridge.EditorInfoAnalyzer

/**
 * Contract the keyboard core uses to reach its host for input, window and editor state and for UI
 * callbacks. Nullable members may be null, so callers must handle that.
 */
internal interface KeyboardProvider {

    val configuration: KeyboardConfiguration

    fun createConfiguration(): KeyboardConfiguration

    fun onHotKeysConfigurationClicked()

    fun onAppDrawableRequired(appId: Int): Int

    fun onAppsButtonClicked()

    fun sendKeyboardKeyChar(char: Char)

    fun sendKeyboardDownUpKeyEvents(keyCode: Int)

    fun playKey(isDelete: Boolean)

    fun requestHide(hide: Int)

    fun restartTypingSession()

    val appIcon: Int?

    val settingsAppId: String?

    val trailingTopBarView: View?

    val leadingTopBarView: View?

    val isInFullscreenMode: Boolean

    val keyboardWindow: Window?

    val windowManager: WindowManager?

    val inputConnection: InputConnection?

    val latestInputConnection: InputConnection?

    var temporaryInputConnection: InputConnection?

    fun clearInputConnection()

    fun clearTemporaryInputConnection()

    /**
     * Settable from outside, unlike actualInputEditorInfo, which is declared non-null.
     */
    var currentEditorInfo: EditorInfo?

    fun canUseMicrophoneInCurrentApp(): Boolean

    var inputState: EditorInfoAnalyzer

    val currentPackageName: String?

    val actualInputEditorInfo: EditorInfo

    var currentMimeTypes: List<String>?
}
