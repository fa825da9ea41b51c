/*
 * One tone choice: its display text and the ToneCategory it selects.
 */
package com.syremex.keyboard.sdk.assistant

import com.syremex.keyboard.sdk.ai.ToneCategory

data class ChangeToneCategory(
    val value: String,
    val enum: ToneCategory
)
