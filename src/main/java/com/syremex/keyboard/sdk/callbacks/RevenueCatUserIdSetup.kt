package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication
import com.revenuecat.purchases.PurchasesConfiguration

class RevenueCatUserIdSetup(
    val application: AnyWriteApplication,
    val builder: PurchasesConfiguration.Builder,
) {

    /**
     * Sets the RevenueCat app user id to the user's hash id
     */
    suspend fun setUp() {
        val userHashId = application.valratraUserDataRepository.loadUserHashId() as String
        // With an empty hash id the builder's app user id is left untouched.
        if (userHashId.isNotEmpty()) {
            builder.appUserID(userHashId) // use userHashID
        }
    }
}
