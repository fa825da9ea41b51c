/*
 * Bundles five SDK-defined settings for a text field (its type, correction, action, punctuation
 * spacing and capitalization) into one immutable value with data-class equality and copy.
 */
package co.quavinia.syremex.core.api

import androidx.annotation.Keep
import com.syremex.keyboard.sdk.types.CapitalizationMode
import com.syremex.keyboard.sdk.types.CorrectionMode
import com.syremex.keyboard.sdk.types.FieldAction
import com.syremex.keyboard.sdk.types.PunctuationSpaceMode
import com.syremex.keyboard.sdk.types.TextFieldType

@Keep
data class InputFlags(
    val textFieldType: TextFieldType,
    val correctionMode: CorrectionMode,
    val fieldAction: FieldAction,
    val punctuationSpaceMode: PunctuationSpaceMode,
    val capitalizationMode: CapitalizationMode
)
