/*
 * Event holding an id and a rate, both kept as plain strings.
 */
package com.syremex.keyboard.sdk.askai.ui

data class Feedback(
    val id: String,
    val rate: String
) : AskAiEvent
