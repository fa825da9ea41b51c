package co.quavinia.syremex.core.keyboard

import androidx.annotation.Keep
import com.syremex.keyboard.sdk.bridge.ComposingTextAction

@Keep
object InputHelper {
    /**
     * Clears the current input into the host app.
     */
    @Keep
    fun clearText() {
        // If KeyboardManager.instance is null, the call does nothing. Predictions are emptied and
        // their strategy reset after the edit, because they were built from the text that was just
        // removed.
        getController()?.let { controller ->
            val clearAction = { controller.provider.clearInputConnection() }
            controller.apiManager.session.api?.endTypingSession()
            clearAction.invoke()
            val topBar = controller.keyboardController.extensionManager
            topBar.predictionList = emptyList()
            topBar.predictionStrategy?.reset()
            val currentEditorInfo = controller.provider.getCurrentEditorInfo()
            // Without editor info, the input state is left as it was and the keyboard view is not
            // redrawn.
            if (currentEditorInfo != null) {
                controller.provider.getInputState().update(currentEditorInfo)
                controller.keyboardController.viewController.keyboardPanel?.invalidate()
            }
        }
    }

    /**
     * Replaces the text between start and end (raw indexes) with text.
     *
     * @param start The start index of the text to remove.
     * @param end The end index of the text to remove.
     * @param text The new text that will be inserted between start and end.
     */
    @Keep
    fun replaceText(start: Int, end: Int, text: String) {
        // Follows the same sequence as clearText. start and end are raw indexes passed unchanged
        // to replaceTextRange.
        getController()?.let { controller ->
            val replaceAction = { ComposingTextAction(controller, start, end, text).invoke() }
            controller.apiManager.session.api?.endTypingSession()
            replaceAction.invoke()
            val topBar = controller.keyboardController.extensionManager
            topBar.predictionList = emptyList()
            topBar.predictionStrategy?.reset()
            val currentEditorInfo = controller.provider.getCurrentEditorInfo()
            if (currentEditorInfo != null) {
                controller.provider.getInputState().update(currentEditorInfo)
                controller.keyboardController.viewController.keyboardPanel?.invalidate()
            }
        }
    }

    private fun getController(): KeyboardManager? {
        return KeyboardManager.instance
    }

    /**
     * Returns the current text entered into the host app.
     *
     * @return the current text entered into the host app.
     */
    @get:Keep
    val currentText: CharSequence?
        get() = getController()?.getExtractedText()?.text

    /**
     * Insert text into the host app at rawStartIdx.
     *
     * @param rawStartIdx start index of the insertion.
     * @param text the new text.
     */
    @Keep
    fun insertText(rawStartIdx: Int, text: String) {
        // start equals end, so the range is empty and nothing is removed before the text is
        // inserted.
        replaceText(rawStartIdx, rawStartIdx, text)
    }

    /**
     * Remove text in the host app between rawStartIdx and rawEndIdx.
     */
    @Keep
    fun removeText(rawStartIdx: Int, rawEndIdx: Int) {
        // Replacing with an empty string removes the range without inserting anything.
        replaceText(rawStartIdx, rawEndIdx, "")
    }
}
