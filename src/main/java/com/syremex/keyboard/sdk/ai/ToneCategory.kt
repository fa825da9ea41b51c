package com.syremex.keyboard.sdk.ai

/** The tones Change Tone offers; [value] is the tone sent to the server. */
enum class ToneCategory(val value: String) {
    CASUAL("CASUAL"),
    FORMAL("FORMAL"),
    FRIENDLY("FRIENDLY"),
    CALM("CALM"),
    ENTHUSIASTIC("ENTHUSIASTIC"),
    SINCERE("SINCERE"),
    RESPECTFUL("RESPECTFUL"),
    EXCITING("EXCITING"),
    SERIOUS("SERIOUS"),
    OPTIMISTIC("OPTIMISTIC"),
}
