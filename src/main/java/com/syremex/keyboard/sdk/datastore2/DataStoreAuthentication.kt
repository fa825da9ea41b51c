/*
 * Serializable holder for one optional flag, stored under the key OTPEnabled.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataStoreAuthentication(
    @SerialName("OTPEnabled") val otpEnabled: Boolean?
) {
    companion object
}
