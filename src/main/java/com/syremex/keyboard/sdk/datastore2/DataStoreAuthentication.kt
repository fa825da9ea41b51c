package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.eq.h

/**
 * otpEnabled is nullable, so a missing value stays distinct from false.
 */
@h
data class DataStoreAuthentication(
    val otpEnabled: Boolean?
) {
    companion object
}
