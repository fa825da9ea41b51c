package com.syremex.keyboard.sdk.valratra

@com.syremex.keyboard.sdk.eq.h
public class AskSuggestions {
        val text: String

        // Used by the serializer; the text field must have been read
        constructor(seen0: Int, text: String?) {
                // Bit 1 must be set, meaning text was read. Otherwise construction reports the
                // missing field.
                if (1 != (seen0 and 1)) {
                        com.syremex.keyboard.sdk.di.n0.v0(seen0, 1, AskSuggestionsSerializer.descriptor)
                }
                // Safe to unwrap only because the mask check above passed.
                this.text = text!!
        }

        constructor(text: String) {
                this.text = text
        }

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
