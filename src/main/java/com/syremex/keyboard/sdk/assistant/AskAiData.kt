/*
 * One Ask AI list entry: its text and a row type code.
 */
package com.syremex.keyboard.sdk.assistant

data class AskAiData(
    val value: String,
    val type: Int
)
