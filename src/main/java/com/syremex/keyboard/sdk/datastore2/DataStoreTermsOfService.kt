package com.syremex.keyboard.sdk.datastore2

@com.syremex.keyboard.sdk.eq.h
data class DataStoreTermsOfService(val inApp: String, val defaultValue: String, val version: Int) {
    // Used by the serializer; all three fields must have been read, as recorded in the seen mask.
    constructor(seen: Int, inApp: String?, defaultValue: String?, version: Int) : this(
        run {
            // Mask 7 is bits 1, 2 and 4, one per field. If any field was never read, v0 is called
            // before the !! checks on inApp and defaultValue.
            if (7 != (seen and 7)) {
                com.syremex.keyboard.sdk.di.n0.v0(seen, 7, TermsOfServiceSerializer.descriptor)
            }
            inApp!!
        },
        defaultValue!!,
        version
    )

    companion object {
        fun serializer(): com.syremex.keyboard.sdk.eq.b<DataStoreTermsOfService> = TermsOfServiceSerializer
    }

    override fun toString(): String = "DataStoreTermsOfService(inApp=$inApp, default=${this.defaultValue}, version=${this.version})"
}
