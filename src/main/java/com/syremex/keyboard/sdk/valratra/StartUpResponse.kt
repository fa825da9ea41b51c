/*
 * Holds a hashId string and a serverTime as a Long.
 */
package com.syremex.keyboard.sdk.valratra

data class StartUpResponse(
    val hashId: String,
    val serverTime: Long,
)
