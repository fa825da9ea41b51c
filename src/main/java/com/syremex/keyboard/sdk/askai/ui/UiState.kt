/*
 * UI command snapshot of the chat list, with an integer isReceiving value and an isStable flag.
 */
package com.syremex.keyboard.sdk.askai.ui

import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.valratra.ChatResponse

data class UiState(
    val isReceiving: Int,
    val isStable: Boolean,
    val chat: List<ChatResponse>
) : UiCommand
