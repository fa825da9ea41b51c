/*
 * One improve action: label, selection flag and the AiAction it runs.
 */
package com.syremex.keyboard.sdk.assistant

import com.syremex.keyboard.sdk.ai.AiAction

data class ImproveCategory private constructor(
    val text: String,
    var selected: Boolean,
    val enum: AiAction
) {
    /**
     * New categories always start unselected; only the mutable selected field changes that
     * afterwards.
     */
    constructor(text: String, enum: AiAction) : this(text, false, enum)
}
