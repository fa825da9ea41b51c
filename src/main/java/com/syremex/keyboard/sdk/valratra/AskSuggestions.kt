/*
 * Wraps one text string in a @Serializable class whose equality, hash and string form depend only
 * on that text; AskSuggestionsSerializer builds and takes apart instances through that single
 * field.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.Serializable

@Serializable
public class AskSuggestions(val text: String) {



        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AskSuggestions) return false

                if (text != other.text) return false

                return true
        }

        override fun hashCode(): Int {
                return text.hashCode()
        }

        override fun toString(): String {
                return "AskSuggestions(text=$text)"
        }

        public companion object
}
