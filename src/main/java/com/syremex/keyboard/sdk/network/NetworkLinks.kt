package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.eq.h

@h
data class NetworkLinks( // 5
    val termsOfService: NetworkTermsOfService,//0
    val privacyPolicy: NetworkPrivacyPolicy,//1
    val update: String,//2
    val shareApp: NetworkShareApp,//3
    val faq: String?//4
) {

    // Used by the serializer; rejects input that lacks any of the fields.
    constructor(
        seen: Int,
        termsOfService: NetworkTermsOfService?,
        privacyPolicy: NetworkPrivacyPolicy?,
        update: String?,
        shareApp: NetworkShareApp?,
        faq: String?
    ) : this(
        run {
            // 31 covers the five bits 1, 2, 4, 8 and 16. FAQ must be present even though faq
            // itself may be null.
            if (31 != (seen and 0x1f)) {
                n0.v0(seen, 31, NetworkLinksSerializer.descriptor)
            }
            // Evaluated after the mask check. faq passes through without a null check, so it is
            // the only field that may stay null.
            termsOfService!!
        },
        privacyPolicy!!,
        update!!,
        shareApp!!,
        faq
    )
}
