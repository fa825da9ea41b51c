package com.syremex.keyboard.sdk.input

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.syremex.keyboard.sdk.bridge.EditorInfoAnalyzer
import com.syremex.keyboard.sdk.types.CapitalizationMode
import com.syremex.keyboard.sdk.types.TextFieldType

/**
 * What the keyboard knows of the focused editor: the analysis of its EditorInfo and the state of
 * the text typed into it since it was focused.
 */
class InputState {
    val analyzer = EditorInfoAnalyzer()

    var composing = false
    var freshInput = true
    var textChanged = false
    var shouldReset = true
    var autoCorrecting = false

    val numberMode: Boolean get() = analyzer.isNumericType
    val allowComposing: Boolean get() = analyzer.isPredictionEnabled && !analyzer.isPasswordField
    val allowSwipe: Boolean get() = !analyzer.isNumericType && !analyzer.isPasswordField
    val capitalizationMode: CapitalizationMode get() = analyzer.capitalizationMode
    val shiftState: CapitalizationMode get() = analyzer.capitalizationMode

    var fieldType: TextFieldType = TextFieldType.FLTextFieldType_REGULAR_TEXT
        private set

    /**
     * Reads the editor's input type, action and package again.
     */
    fun update(info: EditorInfo) {
        analyzer.analyzeEditorInfo(info)
        autoCorrecting = analyzer.isCorrectionAllowed
        val classType = info.inputType and InputType.TYPE_MASK_CLASS
        fieldType = when {
            analyzer.isPasswordField -> TextFieldType.FLTextFieldType_PASSWORD
            classType == InputType.TYPE_CLASS_PHONE -> TextFieldType.FLTextFieldType_PHONE
            analyzer.isNumericType -> TextFieldType.FLTextFieldType_NUMBERS
            !analyzer.isSuggestionsEnabled -> TextFieldType.FLTextFieldType_NO_SUGGESTIONS
            else -> TextFieldType.FLTextFieldType_REGULAR_TEXT
        }
    }

    fun applyEditorInfo(info: EditorInfo) = update(info)

    /**
     * As a fresh start on the editor: analysed again and nothing typed yet.
     */
    fun reset(info: EditorInfo) {
        update(info)
        composing = false
        freshInput = true
        textChanged = false
        shouldReset = true
    }
}
