/*
 * Event holding the raw input string passed to the view model's event handler.
 */
package com.syremex.keyboard.sdk.askai.ui

data class SendMsg(
    val input: String
) : AskAiEvent
