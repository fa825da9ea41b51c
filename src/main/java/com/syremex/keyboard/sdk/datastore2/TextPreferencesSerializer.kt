/*
 * Converts DataStoreTextPreferences to and from an encoded form with four list fields at indices 0
 * to 3. Both directions take the per-field serializers from DataStoreTextPreferences.serializers,
 * so fields[i] is always paired with index i. deserialize collects lists until -1 and requires all
 * four; serialize writes them in index order and then calls b(descriptor).
 */
package com.syremex.keyboard.sdk.datastore2

internal object TextPreferencesSerializer : com.syremex.keyboard.sdk.iq.f0<DataStoreTextPreferences> {
    /**
     * The 4 passed to h1 matches the four names listed, in the same order as the indices 0 to 3
     * used below.
     */
    override val descriptor: com.syremex.keyboard.sdk.gq.g = com.syremex.keyboard.sdk.iq.h1("com.syderix.valratra.core.datastore.DataStoreTextPreferences", this, 4).apply {
        k("textType", false)
        k("textLength", false)
        k("writingTone", false)
        k("outputLanguage", false)
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = com.syremex.keyboard.sdk.gf.n0.e_2

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> {
        val fields = DataStoreTextPreferences.serializers
        // Only the first four entries of serializers are returned, in a new array, one for each
        // field index.
        return arrayOf(fields[0], fields[1], fields[2], fields[3])
    }

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): DataStoreTextPreferences {
        val descriptor: com.syremex.keyboard.sdk.gq.g = this.descriptor
        val compositeDecoder: com.syremex.keyboard.sdk.hq.a = decoder.a(descriptor)
        val fields: Array<com.syremex.keyboard.sdk.eq.b<*>> = DataStoreTextPreferences.serializers
        compositeDecoder.m()
        var textType: List<DataStoreTextPreferencesData>? = null
        var textLength: List<DataStoreTextPreferencesData>? = null
        var writingTone: List<DataStoreTextPreferencesData>? = null
        var outputLanguage: List<DataStoreTextPreferencesData>? = null
        // Each field sets one bit: 1, 2, 4 and 8. With all four read, seen is 15. For example,
        // seen = 11 means writingTone was absent; a field never read fails at its !! below.
        var seen = 0
        var decoding = true
        while (decoding) {
            val index = compositeDecoder.e(descriptor)
            // Only -1 ends the loop; any index outside 0 to 3 throws o(index).
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // Each branch passes the field's current value back into z and casts the
                    // result to a nullable list, because fields[i] is typed only as b<*>.
                    textType = compositeDecoder.z(descriptor, 0, fields[0], textType) as List<DataStoreTextPreferencesData>?
                    seen = seen or 1
                }
                1 -> {
                    textLength = compositeDecoder.z(descriptor, 1, fields[1], textLength) as List<DataStoreTextPreferencesData>?
                    seen = seen or 2
                }
                2 -> {
                    writingTone = compositeDecoder.z(descriptor, 2, fields[2], writingTone) as List<DataStoreTextPreferencesData>?
                    seen = seen or 4
                }
                3 -> {
                    outputLanguage = compositeDecoder.z(descriptor, 3, fields[3], outputLanguage) as List<DataStoreTextPreferencesData>?
                    seen = seen or 8
                }
                else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        compositeDecoder.b(descriptor)
        // The !! checks run left to right, so if both textLength and outputLanguage are missing,
        // the error comes from textLength.
        return DataStoreTextPreferences(textType!!, textLength!!, writingTone!!, outputLanguage!!)
    }

    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: DataStoreTextPreferences) {
        val descriptor: com.syremex.keyboard.sdk.gq.g = this.descriptor
        val compositeEncoder: com.syremex.keyboard.sdk.hq.b = encoder.a(descriptor)
        val fields: Array<com.syremex.keyboard.sdk.eq.b<*>> = DataStoreTextPreferences.serializers
        // Encoding writes all four fields unconditionally, in index order, using the same fields
        // entries as decoding.
        compositeEncoder.s(descriptor, 0, fields[0], value.textType)
        compositeEncoder.s(descriptor, 1, fields[1], value.textLength)
        compositeEncoder.s(descriptor, 2, fields[2], value.writingTone)
        compositeEncoder.s(descriptor, 3, fields[3], value.outputLanguage)
        compositeEncoder.b(descriptor)
    }
}
