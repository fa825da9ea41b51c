package com.syremex.keyboard.sdk.feedback

/**
 * Why a vibration is asked for: a key going down, a hold, or a key coming up.
 */
enum class FeedbackReason {
    PRESS,
    HOLD,
    RELEASE,
}
