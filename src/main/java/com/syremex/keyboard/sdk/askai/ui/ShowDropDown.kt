/*
 * Chat item, list index and x/y offsets for a drop-down; the defaults are an empty item, index -1
 * and zero offsets.
 */
package com.syremex.keyboard.sdk.askai.ui

import androidx.compose.ui.unit.Dp
import com.syremex.keyboard.sdk.valratra.ChatResponse

data class ShowDropDown(
    val item: ChatResponse = ChatResponse("", "", false),
    val index: Int = -1,
    val x: Dp = Dp(0f),
    val y: Dp = Dp(0f),
)
