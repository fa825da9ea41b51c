package com.syremex.keyboard.sdk.datastore2

@com.syremex.keyboard.sdk.eq.h
data class DataStoreTextPreferences(val textType: List<DataStoreTextPreferencesData>, val textLength: List<DataStoreTextPreferencesData>, val writingTone: List<DataStoreTextPreferencesData>, val outputLanguage: List<DataStoreTextPreferencesData>) {
    // Used by the serializer; all four fields must have been read, as recorded in the seen mask.
    constructor(seen: Int, textType: List<DataStoreTextPreferencesData>?, textLength: List<DataStoreTextPreferencesData>?, writingTone: List<DataStoreTextPreferencesData>?, outputLanguage: List<DataStoreTextPreferencesData>?) : this(
        run {
            // 15 is bits 1, 2, 4 and 8, one per list. For example, seen = 7 means outputLanguage
            // was never read, and v0 is called before any !! check.
            if (15 != (seen and 15)) {
                com.syremex.keyboard.sdk.di.n0.v0(seen, 15, TextPreferencesSerializer.descriptor)
            }
            textType!!
        },
        textLength!!,
        writingTone!!,
        outputLanguage!!
    )

    companion object {
        // Indexed by field position 0 to 3 and used by TextPreferencesSerializer for both reading
        // and writing. Its order must therefore follow the constructor parameters and the
        // descriptor.
        @JvmField
        val serializers: Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf(com.syremex.keyboard.sdk.iq.d(TextPreferencesDataSerializer, 0), com.syremex.keyboard.sdk.iq.d(TextPreferencesDataSerializer, 0), com.syremex.keyboard.sdk.iq.d(TextPreferencesDataSerializer, 0), com.syremex.keyboard.sdk.iq.d(TextPreferencesDataSerializer, 0))

        fun serializer(): com.syremex.keyboard.sdk.eq.b<DataStoreTextPreferences> = TextPreferencesSerializer
    }

    override fun toString(): String = "DataStoreTextPreferences(textType=${this.textType}, textLength=${this.textLength}, writingTone=${this.writingTone}, outputLanguage=${this.outputLanguage})"
}
