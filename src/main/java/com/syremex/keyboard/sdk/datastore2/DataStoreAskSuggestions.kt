package com.syremex.keyboard.sdk.datastore2

@com.syremex.keyboard.sdk.eq.h
data class DataStoreAskSuggestions(val text: String) {
    // Used by the serializer; the text field must have been read, as recorded in the seen mask.
    constructor(seen: Int, text: String?) : this(
        run {
            // Bit 1 is the text field. If it was never read, v0 is called with the descriptor
            // before text!! runs.
            if (1 != (seen and 1)) {
                com.syremex.keyboard.sdk.di.n0.v0(seen, 1, AskSuggestionsSerializer.descriptor)
            }
            text!!
        }
    )

    companion object {
        fun serializer(): com.syremex.keyboard.sdk.eq.b<DataStoreAskSuggestions> = AskSuggestionsSerializer
    }

    override fun toString(): String = "DataStoreAskSuggestions(text=${this.text})"
}
