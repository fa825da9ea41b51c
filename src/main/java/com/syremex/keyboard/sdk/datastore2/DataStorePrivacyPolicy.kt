/*
 * Holds two strings, encoded under the keys InApp and Default. toString prints both and labels the
 * second one default.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataStorePrivacyPolicy(
    @SerialName("InApp") val inApp: String,
    @SerialName("Default") val defaultValue: String
) {


    override fun toString(): String =
        "DataStorePrivacyPolicy(inApp=" + inApp + ", default=" + defaultValue + ")"

    companion object
}
