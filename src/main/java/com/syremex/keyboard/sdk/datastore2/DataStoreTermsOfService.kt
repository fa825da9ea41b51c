/*
 * Holds two strings and an Int, serialized under the names InApp, Default and Version; toString
 * labels defaultValue simply as default.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
@Serializable
data class DataStoreTermsOfService(@SerialName("InApp") val inApp: String, @SerialName("Default") val defaultValue: String, @SerialName("Version") val version: Int) {


    override fun toString(): String = "DataStoreTermsOfService(inApp=$inApp, default=${this.defaultValue}, version=${this.version})"
}
