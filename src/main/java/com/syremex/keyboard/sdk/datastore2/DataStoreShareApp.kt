/*
 * Holds four strings, encoded under the keys Default, InApp, Message and Title. toString lists
 * them in that order and calls the first one default.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataStoreShareApp(
    @SerialName("Default") val defaultValue: String,
    @SerialName("InApp") val inApp: String,
    @SerialName("Message") val message: String,
    @SerialName("Title") val title: String
) {


    override fun toString(): String =
        "DataStoreShareApp(default=" + defaultValue + ", inApp=" + inApp + ", message=" + message + ", title=" + title + ")"

    companion object
}
