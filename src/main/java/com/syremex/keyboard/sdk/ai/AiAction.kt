package com.syremex.keyboard.sdk.ai

/**
 * The seven Improve actions, in the improve menu's default order; [value] is the functionality
 * type sent to the server and echoed as the result's type.
 */
enum class AiAction(val value: String) {
    FIX_GRAMMAR("FIX_GRAMMAR"),
    CHANGE_TONE("CHANGE_TONE"),
    REPHRASE("REPHRASE"),
    CONTINUE("CONTINUE"),
    SUMMARIZE("SUMMARIZE"),
    EMOJIFY("EMOJIFY"),
    VERSIFY("VERSIFY"),
}
