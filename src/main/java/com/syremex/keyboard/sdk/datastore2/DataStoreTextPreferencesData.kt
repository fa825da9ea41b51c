package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.eq.h

/**
 * Both fields are non-null with no defaults, so each must be supplied.
 */
@h
data class DataStoreTextPreferencesData(
    val name: String,
    val type: String
) {
    companion object
}
