/*
 * Turns an EditorInfo into keyboard settings by splitting inputType into class, variation and flag
 * bits and deriving the field action, prediction, correction, password, capitalization and text
 * field type from them and from user preferences read through KeyboardHelper. Results stay in the
 * public fields until the next call and are also pushed out: action, class and variation to
 * KeyboardManager.instance, and a combined InputFlags to KeyboardHelper.updateInputFlags. The
 * companion's package lists change behaviour per app by prefix match.
 */
package com.syremex.keyboard.sdk.bridge

import android.view.inputmethod.EditorInfo
import co.quavinia.syremex.core.api.InputFlags
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.keyboard.KeyboardManager
import com.syremex.keyboard.sdk.types.CapitalizationMode
import com.syremex.keyboard.sdk.types.CorrectionMode
import com.syremex.keyboard.sdk.types.FieldAction
import com.syremex.keyboard.sdk.types.PunctuationSpaceMode
import com.syremex.keyboard.sdk.types.TextFieldType

class EditorInfoAnalyzer {
    companion object {
        /**
         * Prefix entries; an app matching one gets isPredictionEnabled false whatever its input
         * type.
         */
        val autoCorrectBlockedPackages: List<String> = listOf(
            "cn.wps.moffice_eng",
            "com.mobisystems",
            "com.infraware.polarisoffice",
            "com.android.mms",
            "ru.dublgis.dgismobile",
            "com.jotterpad.x",
            "org.mozilla.firefox",
            "com.google.android.apps.docs.editors"
        )
        /**
         * Only consulted for variation 0x90 fields, which are then treated as regular text with
         * correction allowed and no password flag.
         */
        val composingBlockedPackages: List<String> = listOf(
            "com.supercell.boombeach",
            "com.supercell.clashofclans",
            "com.snapchat"
        )
        val noSuggestionFieldTypes: List<TextFieldType> = listOf(
            TextFieldType.FLTextFieldType_NO_SUGGESTIONS,
            TextFieldType.FLTextFieldType_PASSWORD,
            TextFieldType.FLTextFieldType_NUMBERS,
            TextFieldType.FLTextFieldType_EMAIL_ADDRESS
        )
        val passwordVariations: List<Int> = listOf(0x00000080, 0x00000090, 0x000000e0)

        // Matches when the package name starts with any entry of the list
        fun isPackageInList(packageName: String?, blockedList: List<String>): Boolean {
            if (packageName == null) return false
            for (pkg in blockedList) {
                if (packageName.startsWith(pkg, false)) {
                    return true
                }
            }
            return false
        }
    }

    var isNumericType = false
    var isPasswordField = false
    var isCorrectionAllowed = false
    var isPredictionEnabled = true
    var isSuggestionsEnabled = true
    var fieldAction = FieldAction.FLFieldAction_NONE
    var packageName: String? = null
    var capitalizationMode = CapitalizationMode.FLCapitalizationMode_CAP_SENTENCES

    /**
     * Reads the auto-correct, auto-caps and smart punctuation preferences on each call, so
     * preference changes apply only at the next call.
     */
    fun analyzeEditorInfo(attribute: EditorInfo) {
        val inputType = attribute.inputType
        // Variation, class and flag parts of the input type
        val variation = inputType and 0xFF0
        val classType = inputType and 0xF
        val capsFlags = inputType and 0xFFF000
        val autoCorrectPref = KeyboardHelper.getAutoCorrect()

        // Class 1 with variation 16, 160 or 176 gets URL correction and everything else ALWAYS;
        // this only takes effect if the OFF checks at autoCorrectTypingEnabled all pass.
        val basePreference = if (classType == 1 && (variation == 16 || variation == 160 || variation == 176)) {
            CorrectionMode.FLCorrectionMode_URL
        } else {
            CorrectionMode.FLCorrectionMode_ALWAYS
        }

        this.packageName = attribute.packageName

        val imeOptions = attribute.imeOptions
        val action = imeOptions and 0x400000FF
        val privateIme = attribute.privateImeOptions

        // A private option of "extensionInputView" wins over the action; if the masked action
        // isn't 2 to 6, a negative imeOptions gives NONE and anything else NEW_LINE.
        this.fieldAction = when {
            privateIme == "extensionInputView" -> FieldAction.FLFieldAction_SEARCH
            action == 2 -> FieldAction.FLFieldAction_GO
            action == 5 -> FieldAction.FLFieldAction_NEXT
            action == 3 -> FieldAction.FLFieldAction_SEARCH
            action == 4 -> FieldAction.FLFieldAction_SEND
            action == 6 -> FieldAction.FLFieldAction_DONE
            attribute.imeOptions < 0 -> FieldAction.FLFieldAction_NONE
            else -> FieldAction.FLFieldAction_NEW_LINE
        }

        // Needs an app outside autoCorrectBlockedPackages and a nonzero class: class 1 excludes
        // variations 32, 0x80, 0x90, 0xa0, 0xd0 and 0xe0, and classes 2 to 4 are always off.
        // Example: class 1 with variation 0x60 gives true.
        this.isPredictionEnabled = (0x80000 and classType) == 0 &&
                !isPackageInList(this.packageName, autoCorrectBlockedPackages) &&
                (classType != 0 && if (classType == 1) {
                    variation != 32 && variation != 0x80 && variation != 0x90 &&
                            variation != 0xa0 && variation != 0xd0 && variation != 0xe0
                } else {
                    classType != 2 && classType != 3 && classType != 4
                })

        this.isNumericType = (classType == 2 || classType == 3 || classType == 4)

        // A NONE action or class 0 rules correction out first; class 1 then goes by variation, and
        // other classes allow it unless numeric. Example: class 1 with variation 32 reaches the
        // middle branch and gives false, while 16 or 0xb0 gives true.
        this.isCorrectionAllowed = if (this.fieldAction == FieldAction.FLFieldAction_NONE || classType == 0) {
            false
        } else if (classType == 1) {
            if (variation == 0x70 || variation == 0x80 || variation == 0x90 ||
                variation == 0xc0 || variation == 0xe0
            ) {
                false
            } else if (variation == 16 || variation == 32 || variation == 0xb0 || variation == 0xd0) {
                variation != 32 && variation != 0xd0
            } else {
                true
            }
        } else {
            !(classType == 2 || classType == 3 || classType == 4)
        }

        this.isPasswordField = classType == 1 && passwordVariations.contains(variation)

        // Applies only with the auto-caps preference on and a nonzero class; classes other than 1
        // always get CAP_SENTENCES. In class 1 the caps flag bits are checked before variation, in
        // the order 0x2000, 0x4000, 0x1000.
        this.capitalizationMode = if (KeyboardHelper.getAutoCapsBox() && classType != 0) {
            when (classType) {
                1 -> when {
                    (capsFlags and 0x2000) == 8192 -> CapitalizationMode.FLCapitalizationMode_CAP_WORDS
                    (capsFlags and 0x4000) == 16384 -> CapitalizationMode.FLCapitalizationMode_CAP_SENTENCES
                    (capsFlags and 0x1000) == 4096 -> CapitalizationMode.FLCapitalizationMode_CAP_ALL
                    // With no caps flag set, 16 and 32 give CAP_OFF, 96 gives CAP_WORDS, the 0x70
                    // and password-like variations give CAP_OFF, and any other variation gets
                    // CAP_SENTENCES.
                    variation == 16 || variation == 32 -> CapitalizationMode.FLCapitalizationMode_CAP_OFF
                    variation == 32 || variation == 96 -> CapitalizationMode.FLCapitalizationMode_CAP_WORDS
                    variation == 0x70 || variation == 0x80 || variation == 0x90 ||
                            variation == 0xd0 || variation == 0xe0 -> CapitalizationMode.FLCapitalizationMode_CAP_OFF
                    else -> CapitalizationMode.FLCapitalizationMode_CAP_SENTENCES
                }
                else -> CapitalizationMode.FLCapitalizationMode_CAP_SENTENCES
            }
        } else {
            CapitalizationMode.FLCapitalizationMode_CAP_OFF
        }

        this.isSuggestionsEnabled = !this.isPasswordField

        // Skipped when no KeyboardManager instance exists, while the InputFlags below are still
        // sent; keyboardY receives the class and keyboardX the variation.
        KeyboardManager.instance?.apply {
            fieldAction = this@EditorInfoAnalyzer.fieldAction
            keyboardY = classType
            keyboardX = variation
        }

        var textFieldType = when {
            this.fieldAction == FieldAction.FLFieldAction_NONE || classType == 0 -> TextFieldType.FLTextFieldType_NO_SUGGESTIONS
            classType == 1 -> when (variation) {
                16, 0xb0 -> TextFieldType.FLTextFieldType_URL
                32, 0xd0 -> TextFieldType.FLTextFieldType_EMAIL_ADDRESS
                0x80, 0x90, 0xe0 -> TextFieldType.FLTextFieldType_PASSWORD
                0x70 -> TextFieldType.FLTextFieldType_NO_SUGGESTIONS
                else -> TextFieldType.FLTextFieldType_REGULAR_TEXT
            }
            classType == 3 -> TextFieldType.FLTextFieldType_PHONE
            classType == 2 || classType == 4 -> TextFieldType.FLTextFieldType_NUMBERS
            else -> TextFieldType.FLTextFieldType_REGULAR_TEXT
        }

        // Overrides three earlier results for the matched apps; prediction, capitalization and
        // isSuggestionsEnabled, already computed from the old password flag, keep their values.
        if (variation == 0x90 && isPackageInList(this.packageName, composingBlockedPackages)) {
            this.isPasswordField = false
            this.isCorrectionAllowed = true
            textFieldType = TextFieldType.FLTextFieldType_REGULAR_TEXT
        }

        // Any one of these turns correction OFF: correction not allowed, the preference off, or a
        // type in noSuggestionFieldTypes. Example: a URL field with the preference on keeps URL
        // mode, since URL isn't in that list.
        val autoCorrectTypingEnabled = if (
            !this.isCorrectionAllowed || !autoCorrectPref || textFieldType in noSuggestionFieldTypes
        ) {
            CorrectionMode.FLCorrectionMode_OFF
        } else {
            basePreference
        }

        val smartPunctuation = KeyboardHelper.getSmartPunctuation()
        // With smart punctuation on, variation 16 fields whose action is GO and variation 0xd0
        // fields only delete the space before punctuation; other fields delete and add.
        val actionCorrection = if (
            smartPunctuation && (variation == 16 && this.fieldAction == FieldAction.FLFieldAction_GO || variation == 0xd0)
        ) {
            PunctuationSpaceMode.FLPunctuationSpaceMode_DEL_PRECEEDING_SPACE
        } else if (smartPunctuation) {
            PunctuationSpaceMode.FLPunctuationSpaceMode_DEL_AND_ADD_SPACE
        } else {
            PunctuationSpaceMode.FLPunctuationSpaceMode_DEFAULT
        }

        KeyboardHelper.updateInputFlags(
            InputFlags(
                textFieldType,
                autoCorrectTypingEnabled,
                this.fieldAction,
                actionCorrection,
                this.capitalizationMode
            )
        )
    }
}
