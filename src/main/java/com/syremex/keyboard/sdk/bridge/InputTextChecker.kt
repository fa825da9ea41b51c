/*
 * Decides whether to skip suggestions for a text: empty text never skips, while non-empty text
 * skips if it is all whitespace or if inputType exactly equals one of the listed variation values.
 */
package com.syremex.keyboard.sdk.bridge

import android.text.InputType

abstract class InputTextChecker {
    companion object {
        val nonSuggestionTypes: List<Int> =
            listOf(
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
                InputType.TYPE_TEXT_VARIATION_FILTER,
                InputType.TYPE_TEXT_VARIATION_PHONETIC,
                InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS,
                InputType.TYPE_TEXT_VARIATION_URI,
            )

        fun shouldSkipSuggestions(
            inputType: Int,
            text: String,
        ): Boolean {
            var result = false
            val compareResult = text.length > 0 && nonSuggestionTypes.contains(inputType)

            // Example: "  " gives true, "" gives false, and "ab" gives true only with a listed
            // inputType.
            if (text.length > 0 && text.isBlank()) {
                result = true
            }

            return result || compareResult
        }
    }
}
